/*
 * Checks that the socket energy screen turns a constant draw into use per period. With P fixed at
 * 1000 W since the first of January, kWh equal the hours elapsed. The half-hour chart must
 * therefore sum to the hours since midnight. The yearly chart must have one point per month, with
 * the points summing to the hours since the year began.
 */
package com.velrifen.icasa.device.socket;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class EnergyLossDetailActivityTest {

    @Test
    public void energyHistoryShowsPerPeriod() {
        signedIn();
        HomeApi.Equipment socket = device("Socket", "Heater socket", "P-1");
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        DeviceApi.state(socket).put("P", "1000");
        Calendar monthStart = (Calendar) midnight.clone();
        monthStart.set(Calendar.DAY_OF_MONTH, 1);
        Calendar yearStart = (Calendar) midnight.clone();
        yearStart.set(Calendar.DAY_OF_YEAR, 1);
        // since is stored in seconds since the epoch, hence the division of milliseconds by 1000.
        DeviceApi.state(socket).put("since", yearStart.getTimeInMillis() / 1000);
        // At 1 kW, kWh equal hours: 3600000 ms make one hour, so 07:30 gives 7.5 kWh today.
        double usedToday = (System.currentTimeMillis() - midnight.getTimeInMillis()) / 3600000.0;
        double usedThisMonth = (System.currentTimeMillis() - monthStart.getTimeInMillis()) / 3600000.0;
        double usedThisYear = (System.currentTimeMillis() - yearStart.getTimeInMillis()) / 3600000.0;
        EnergyLossDetailActivity screen = open(socket);
        LineChart chart = screen.findViewById(R.id.lcWaterHistory);

        // today by half hours: 1 kW gives 0.5 kWh per full half hour
        waitFor(() -> chart.getData() != null);
        LineDataSet halfHours = chart.getData().getDataSets().get(0);
        // The first half hour is only full once more than 0.5 hours have passed since midnight.
        // Before that its partial value is not checked.
        if (usedToday > 0.5) {
            assertEquals(0.5, halfHours.getEntryForIndex(0).getY(), 0.01);
        }
        assertEquals(usedToday, sum(halfHours), 0.05);
        waitFor(() -> text(screen, R.id.tvP).equals("1000W"));

        // this year by months, since the socket was added on the first of January
        click(screen, R.id.tvWaterYear);
        // Calendar.MONTH is zero-based, so in March 2 + 1 = 3 monthly points are expected, the
        // last holding this month's use.
        int months = Calendar.getInstance().get(Calendar.MONTH) + 1;
        waitFor(() -> chart.getData().getDataSets().get(0).getEntryCount() == months);
        LineDataSet byMonth = chart.getData().getDataSets().get(0);
        assertEquals(usedThisMonth, byMonth.getEntryForIndex(months - 1).getY(), 0.05);
        assertEquals(usedThisYear, sum(byMonth), 0.05);
    }

    /**
     * Totals the plotted Y values, so an empty set sums to 0.
     */
    private static double sum(LineDataSet set) {
        double sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }
}

/*
 * Builds command frames for the meter and sorts its notification frames by type. Callers run
 * isBPPressure first and use getPressure or getMeasureResult only on a matching state, because
 * those index bytes 3 to 5 without checking the length.
 */
package com.velrifen.icasa.mvvmcomponent.utils;

/**
 * Frames of the "Bluetooth BP" blood-pressure meter: FD FD, a type byte, its data, then 0D 0A.
 * The phone sends FD FD cmd1 cmd2 0D 0A (FA 05 start, FE 06 shut down); the meter answers
 * 06 (measuring started), FB hi lo (cuff pressure), FC sys dia pulse (result),
 * FD code (error: 0E memory, 0B low battery, others a measuring error) and FE (switched off).
 */
public class BLEDeviceUtil {

    public enum MeasureState {
        MEASURE_START_BACK, MEASURE_PRESSURE_BACK, MEASURE_RESULT_BACK, MEASURE_ERR_EEPROM,
        MEASURE_ERR_OPERATION, MEASURE_LOW_BATTERY, MEASURE_OFF, ILLEGAL
    }

    private static final byte HEAD = (byte) 0xfd;
    private static final byte CR = 0x0d;
    private static final byte LF = 0x0a;

    public static byte[] BPData(byte cmd1, byte cmd2) {
        // Example: BPData((byte) 0xfa, (byte) 0x05) gives FD FD FA 05 0D 0A, the start command.
        return new byte[]{HEAD, HEAD, cmd1, cmd2, CR, LF};
    }

    /**
     * A frame with a wrong head, tail or length for its type is ILLEGAL.
     */
    public static MeasureState isBPPressure(byte[] data) {
        // Checked before the switch so that data[2] exists and the tail test cannot overlap the
        // head; five bytes is the shortest frame type.
        if (data == null || data.length < 5 || data[0] != HEAD || data[1] != HEAD
                || data[data.length - 2] != CR || data[data.length - 1] != LF) {
            return MeasureState.ILLEGAL;
        }
        switch (data[2]) {
            case 0x06:
                return data.length == 5 ? MeasureState.MEASURE_START_BACK : MeasureState.ILLEGAL;
            case (byte) 0xfb:
                return data.length == 7 ? MeasureState.MEASURE_PRESSURE_BACK : MeasureState.ILLEGAL;
            case (byte) 0xfc:
                return data.length == 8 ? MeasureState.MEASURE_RESULT_BACK : MeasureState.ILLEGAL;
            // The type byte FD equals the head byte; a frame of FD FD FD code 0D 0A is six bytes.
            case (byte) 0xfd:
                if (data.length != 6) return MeasureState.ILLEGAL;
                if (data[3] == 0x0e) return MeasureState.MEASURE_ERR_EEPROM;
                if (data[3] == 0x0b) return MeasureState.MEASURE_LOW_BATTERY;
                return MeasureState.MEASURE_ERR_OPERATION;
            case (byte) 0xfe:
                // Any frame with a valid head and tail and type FE counts, whatever its length.
                return MeasureState.MEASURE_OFF;
            default:
                return MeasureState.ILLEGAL;
        }
    }

    /**
     * Cuff pressure (mmHg) of an FB frame.
     */
    public static int getPressure(byte[] data) {
        // Reads a big-endian value, and the masking stops sign extension. Example: hi 0x00 and lo
        // 0xC8 give 200, while an unmasked 0xC8 would be -56.
        return ((data[3] & 0xff) << 8) | (data[4] & 0xff);
    }

    /**
     * {systolic, diastolic, pulse} of an FC frame.
     */
    public static int[] getMeasureResult(byte[] data) {
        // Each value is one unsigned byte from 0 to 255. Example: FD FD FC 78 50 48 0D 0A gives
        // {120, 80, 72}.
        return new int[]{data[3] & 0xff, data[4] & 0xff, data[5] & 0xff};
    }
}

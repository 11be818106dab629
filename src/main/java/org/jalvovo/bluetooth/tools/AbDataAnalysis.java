/*
 * Decodes raw Bluetooth packets from a weighing scale and a urine analyser into space-separated
 * text, and builds the scale's settings command. The first byte of a scale packet picks its
 * layout. Urine packets are unpacked into bit fields through the DataAnalysis helpers. Each
 * decoded reading is returned to the caller and also passed to DataAnalysis.executeHttpGet on a
 * new thread, so the blocking upload never delays the return.
 */
package org.jalvovo.bluetooth.tools;

/** 
 * @ClassName AbDataAnalysis
 * @Description 蓝牙体重仪，尿液分析仪数据分析工具
 */
public class AbDataAnalysis {


    // 针对体重仪分析
    public static String getScale(byte[] b) {
        // A null result means the packet was empty, too short, or started with an unrecognised
        // byte.
        String scale = null;
        if (b == null || b.length == 0)
            return scale;
        // 0x55 carries a single value and 0x5A a set of seven; any other first byte falls through
        // and null is returned.
        switch (b[0]) {
            case 0x55:
                if (b.length < 3)
                    break;
                double data1;
                // Each value is a big-endian byte pair read as signed bytes; adding 256 when the
                // low byte is negative undoes its sign extension. Example: b[1]=0x02 and
                // b[2]=(byte)0x9A=-102 give (512-102+256)/10 = 66.6.
                if (b[2] < 0) {
                    data1 = (b[1] * 256 + b[2] + 256) / 10.0;
                } else {
                    data1 = (b[1] * 256 + b[2]) / 10.0;
                }
                scale = data1 + "";
                break;
            case 0x5A:
                // Indexes up to 19 are read below, so shorter frames are skipped rather than
                // throwing.
                if (b.length < 20)
                    break;
                // builder is final because the upload thread reads it after this method has
                // returned.
                final StringBuilder builder = new StringBuilder();
                // Values are appended in the fixed order of pairs 5-6, 8-9, 18-19, 12-13, 10-11,
                // 14-15, 16-17, not in byte order, each followed by one space.
                double data6;
                if (b[6] < 0) {
                    data6 = (b[5] * 256 + b[6] + 256) / 10.0;
                    builder.append(data6 + " ");
                } else {
                    data6 = (b[5] * 256 + b[6]) / 10.0;
                    builder.append(data6 + " ");
                }
                double data9;
                if (b[9] < 0) {
                    data9 = (b[8] * 256 + b[9] + 256) / 10.0;
                    builder.append(data9 + " ");
                } else {
                    data9 = (b[8] * 256 + b[9]) / 10.0;
                    builder.append(data9 + " ");
                }
                double data19;
                if (b[19] < 0) {
                    data19 = (b[18] * 256 + b[19] + 256) / 10.0;
                    builder.append(data19 + " ");
                } else {
                    data19 = (b[18] * 256 + b[19]) / 10.0;
                    builder.append(data19 + " ");
                }
                double data13;
                if (b[13] < 0) {
                    data13 = (b[12] * 256 + b[13] + 256) / 10.0;
                    builder.append(data13 + " ");
                } else {
                    data13 = (b[12] * 256 + b[13]) / 10.0;
                    builder.append(data13 + " ");
                }
                double data11;
                if (b[11] < 0) {
                    data11 = (b[10] * 256 + b[11] + 256) / 10.0;
                    builder.append(data11 + " ");
                } else {
                    data11 = (b[10] * 256 + b[11]) / 10.0;
                    builder.append(data11 + " ");
                }
                double data15;
                if (b[15] < 0) {
                    data15 = (b[14] * 256 + b[15] + 256) / 10.0;
                    builder.append(data15 + " ");
                } else {
                    data15 = (b[14] * 256 + b[15]) / 10.0;
                    builder.append(data15 + " ");
                }
                double data17;
                if (b[17] < 0) {
                    // Unlike the other six values, this last pair is not divided by ten and gets
                    // no trailing space.
                    data17 = (b[16] * 256 + b[17] + 256);
                    builder.append(data17);
                } else {
                    data17 = (b[16] * 256 + b[17]);
                    builder.append(data17);
                }
                scale = builder.toString();
                // The upload uses type "3" and runs on its own thread because the HTTP request
                // blocks until the server answers.
                new Thread() {
                    public void run() {
                        DataAnalysis.executeHttpGet("3", builder.toString());
                    }
                }.start();
                break;
        }
        return scale;
    }

    /**
     * @param b  三个设置字节
     * @return 带异或校验位的体重仪设置指令
     */
    public static byte[] setScale(byte... b) {
        // The frame is start byte 0xA5, command 0x00, the three caller bytes, then an XOR of all
        // five as a check byte. Fewer than three arguments throw ArrayIndexOutOfBoundsException.
        // Example: arguments 0x01, 0x02, 0x03 give a check byte of 0xA5, since 1^2^3 is zero.
        final byte stx = (byte) (0xA5);
        final byte cmd = (byte) (0x00);
        final byte len = b[0];
        final byte data = b[1];
        final byte data1 = b[2];
        final byte etx = (byte) (stx ^ cmd ^ len ^ data ^ data1);

        return new byte[]{stx, cmd, len, data, data1, etx};
    }


    // 针对尿液分析仪分析
    public static String getUrineAnalysis(byte[] b) {
        // A null array throws here. Index 5 must hold 0x04 for the packet to be treated as a
        // result.
        if (b.length < 6)
            return null;
        if (b[5] != 0x04)
            return null;
        byte[] urine = new byte[12];
        // Copies up to twelve bytes starting at index 6, but never the last byte of b. When b is
        // short, the rest of urine stays zero. Example: a 19-byte packet copies indexes 6 to 17.
        int end = Math.min(b.length - 1, 6 + urine.length);
        for (int i = 6; i < end; i++) {
            urine[i - 6] = b[i];
        }
        final StringBuilder val1 = new StringBuilder();
        final StringBuilder val2 = new StringBuilder();
        // The 16-character binary string lets each bit field be cut out by substring position,
        // with position 0 being the most significant bit.
        String data = DataAnalysis.toFullBinaryString(DataAnalysis.getTowByte(new byte[]{urine[4], urine[5]}));

        int time1 = DataAnalysis.toD(data.substring(0, 5), 2);//day
        int time2 = DataAnalysis.toD(data.substring(5, 9), 2);//month
        int time3 = DataAnalysis.toD(data.substring(9, 16), 2);//year
        val1.append(time3 + " " + time2 + " " + time1 + " ");

        String data1 = DataAnalysis.toFullBinaryString(DataAnalysis.getTowByte(new byte[]{urine[6], urine[7]}));
        // The first two bits of this word are skipped, and this three-bit field goes into val2
        // rather than the timestamp.
        int time4 = DataAnalysis.toD(data1.substring(2, 5), 2);
        int time5 = DataAnalysis.toD(data1.substring(5, 11), 2);//minute
        int time6 = DataAnalysis.toD(data1.substring(11, 16), 2);//hour
        // val1 now reads "year month day hour:minute ".
        val1.append(time6 + ":" + time5 + " ");

        val2.append(time4 + " ");

        // 其余各位段为检测结果
        String data2 = DataAnalysis.toFullBinaryString(DataAnalysis.getTowByte(new byte[]{urine[8], urine[9]}));
        int time7 = DataAnalysis.toD(data2.substring(2, 4), 2);
        int time8 = DataAnalysis.toD(data2.substring(4, 7), 2);
        int time9 = DataAnalysis.toD(data2.substring(7, 10), 2);
        int time10 = DataAnalysis.toD(data2.substring(10, 13), 2);
        int time11 = DataAnalysis.toD(data2.substring(13, 16), 2);
        val2.append(time7 + " ");
        val2.append(time8 + " ");
        val2.append(time9 + " ");
        val2.append(time10 + " ");
        val2.append(time11 + " ");

        String data3 = DataAnalysis.toFullBinaryString(DataAnalysis.getTowByte(new byte[]{urine[10], urine[11]}));
        // Only one leading bit is skipped here, giving five three-bit fields. The previous word
        // skips two bits and starts with a two-bit field.
        int time12 = DataAnalysis.toD(data3.substring(1, 4), 2);
        int time13 = DataAnalysis.toD(data3.substring(4, 7), 2);
        int time14 = DataAnalysis.toD(data3.substring(7, 10), 2);
        int time15 = DataAnalysis.toD(data3.substring(10, 13), 2);
        int time16 = DataAnalysis.toD(data3.substring(13, 16), 2);
        val2.append(time12 + " ");
        val2.append(time13 + " ");
        val2.append(time14 + " ");
        val2.append(time15 + " ");
        val2.append(time16);

        // Joining with another space leaves two spaces between the parts, which the uploader turns
        // into two commas.
        String result = val1.toString() + " " + val2.toString();

        // The upload uses type "4" and runs on a separate thread, as the scale reading does.
        new Thread() {
            public void run() {
                DataAnalysis.executeHttpGet("4", val1.toString() + " " + val2.toString());
            }
        }.start();
        return result;
    }
}

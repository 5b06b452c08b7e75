/*
 * Draws Zipfian-distributed samples over item indices, tallies them into 100 equal-width buckets,
 * and writes each bucket's count and relative frequency to a CSV named after the current minute.
 */
package aldeVik;

import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import site.ycsb.generator.ZipfianGenerator;

public class AldeVik {
    public static void main(String[] args) {
        final long itemCount = Long.parseLong(args[0]);
        final long samples = Long.parseLong(args[1]);
        final double skewFactor = Double.parseDouble(args[2]);
        // Floored at 1 so small item counts still divide; for example, 1050 items give a width of
        // 10.
        final long bucketSize = Math.max(1L, itemCount / 100);
        long[] buckets = new long[100];

        ZipfianGenerator zipfianGenerator = new ZipfianGenerator(0L, itemCount, skewFactor);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        Date today = Calendar.getInstance().getTime();
        String filepath = String.format("results_ycsb_%s.csv", df.format(today));

        for (long i = 0; i < samples; i++) {
            long sample = zipfianGenerator.nextValue();
            // The clamp puts leftover high samples in the last bucket: with width 10, sample 1049
            // gives 104, which is counted at 99.
            int bucketIndex = (int) Math.min(99L, sample / bucketSize);
            buckets[bucketIndex]++;
        }

        try (FileWriter writer = new FileWriter(filepath)) {
            writer.append("bucket_num,cnt,rel_freq\n");
            for (int i = 0; i < 100; i++) {
                // Bucket numbers are written 1-based, and multiplying by 1.0 forces floating
                // division, so 0 samples gives NaN.
                writer.append(i + 1 + "," + buckets[i] + "," + buckets[i] * 1.0 / samples + "\n");
            }
        } catch (IOException e) {
            System.err.println("Error writing CSV file: " + e.getMessage());
        }
    }
}

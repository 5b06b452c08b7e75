/*
 * Runs the program's main with an item count, 20000 and 0.99, then checks the newest results_ycsb_
 * CSV it leaves: a header, 100 numbered rows, rel_freq equal to cnt/20000, counts totalling 20000,
 * and non-zero counts only up to a given row.
 */
package aldeVik;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class AldeVikTest {
    private static void check(String itemCount, int lastFilledRow) throws Exception {
        AldeVik.main(new String[] {itemCount, "20000", "0.99"});
        // Takes the most recently modified match, so an older leftover file is not read; get()
        // throws if no such file exists.
        File csv = Arrays.stream(new File(".").listFiles((dir, name) -> name.startsWith("results_ycsb_")))
                .max(Comparator.comparingLong(File::lastModified)).get();
        List<String> lines = Files.readAllLines(csv.toPath());
        csv.delete();
        assertEquals("bucket_num,cnt,rel_freq", lines.get(0));
        assertEquals(101, lines.size());
        long sum = 0;
        for (int i = 1; i <= 100; i++) {
            String[] row = lines.get(i).split(",");
            long cnt = Long.parseLong(row[1]);
            assertEquals(String.valueOf(i), row[0]);
            assertEquals(cnt / 20000.0, Double.parseDouble(row[2]), 0);
            // Rows up to lastFilledRow must be non-zero and every later row zero.
            assertEquals("row " + i, i <= lastFilledRow, cnt > 0);
            sum += cnt;
        }
        assertEquals(20000, sum);
    }

    @Test
    public void clampsOverflowIntoLastBucket() throws Exception {
        check("250", 100);
    }

    @Test
    public void floorsBucketSizeBelowHundredItems() throws Exception {
        check("50", 51);
    }
}

/*
 * Stand-in for the maker's library lnkj.lnlibrary, written from the app's callers (only what they use).
 * Writes a stream to a file (parent directories created); false when that fails. Closes the stream.
 */
package lnkj.lnlibrary.util.utilcode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtils {
    public static boolean writeFileFromIS(String filePath, InputStream is) {
        if (filePath == null || is == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = is.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            } finally {
                os.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
                // already read
            }
        }
    }
}

// Stand-in for the encode24 library's GZEncodeUtils: gzip, then Base64 (aEn3); the reverse (aDe3).
package com.android.encode.encode24;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZEncodeUtils {
    public static String aEn3(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String aDe3(String encoded) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = gzip.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

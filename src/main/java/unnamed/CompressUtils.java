/*
 * Converts strings to compressed bytes and back, in two separate pairs. deflate and inflate drive
 * java.util.zip's Deflater and Inflater directly. zipString and unzipToString store the text as
 * the single entry of an in-memory zip archive. All four methods convert text with the shared
 * charsetName, so bytes made by one method read back correctly only through its partner in the
 * same pair. Compression and decoding failures are printed and answered with null instead of being
 * thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CompressUtils {
    public static final String charsetName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The whole input is compressed in one deflate call into a buffer sized in advance. isNowrap
     * selects raw deflate, with no zlib header or checksum, and inflate must be given the same
     * flag.
     */
    public static byte[] deflate(String input, int level, boolean isNowrap) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }

        try {
            // output buffer: input length plus headroom for the deflate overhead
            int inputLimit = input.getBytes(charsetName).length + 10;
            // The headroom is 10 bytes plus a quarter of the input, rounded up: a 100-byte input
            // gets a buffer of 100 + 10 + 25 = 135 bytes.
            Double divAdd = Math.ceil(input.getBytes(charsetName).length * 0.25f);
            inputLimit += divAdd.intValue();

            byte[] outputList = new byte[inputLimit];
            Deflater deflater = new Deflater(level, isNowrap);
            deflater.setInput(input.getBytes(charsetName));
            // finish() must come before deflate so that the single call writes all the input and
            // the end of the stream.
            deflater.finish();
            int size = deflater.deflate(outputList);
            deflater.end();
            return Arrays.copyOf(outputList, size);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The whole array is handed to the Inflater at once, so the loop below only drains output in
     * fixed-size chunks.
     */
    public static String inflate(byte[] data, int offset, boolean isNowrap) {
        if (data == null) return null;
        
        try {
            Inflater inflater = new Inflater(isNowrap);
            inflater.setInput(data);
            byte[] buffer = new byte[2955];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The loop stops at the end of the stream, when input runs out first (truncated data),
            // or when a preset dictionary is needed. In the last two cases, the text inflated so
            // far is returned.
            while (!inflater.finished() && !inflater.needsInput() && !inflater.needsDictionary()) {
                output.write(buffer, 0, inflater.inflate(buffer));
            }
            inflater.end();
            return new String(output.toByteArray(), charsetName);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] zipString(String input) {
        byte[] compressedData;

        if (TextUtils.isEmpty(input)) {
            compressedData = null;
        } else {
            ByteArrayOutputStream outputStream = null;
            ZipOutputStream zipOutputStream = null;

            try {
                outputStream = new ByteArrayOutputStream();
                zipOutputStream = new ZipOutputStream(outputStream);
                // The entry name comes from StringDecoder; unzipToString never looks at it.
                zipOutputStream.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
                zipOutputStream.write(input.getBytes(charsetName));
                zipOutputStream.closeEntry();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Closing writes the archive's central directory. A failed close is only printed,
                // and the bytes gathered so far are still returned.
                if (zipOutputStream != null) {
                    try {
                        zipOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            compressedData = outputStream.toByteArray();
        }

        return compressedData;
    }

    /**
     * Only the first entry is decoded, with charsetName. Any later entries are ignored, and null
     * input returns null.
     */
    public static String unzipToString(byte[] compressedData) {
        if (compressedData == null) {
            return null;
        } else {
            String result = null;
            byte[] buffer = new byte[1024];

            ZipInputStream zipInputStream = null;
            ByteArrayInputStream byteArrayInputStream = null;
            ByteArrayOutputStream outputStream = null;

            try {
                outputStream = new ByteArrayOutputStream();
                byteArrayInputStream = new ByteArrayInputStream(compressedData);
                zipInputStream = new ZipInputStream(byteArrayInputStream);

                zipInputStream.getNextEntry();

                int length;
                // read returns -1 at the end of the current entry, so the bytes are copied from
                // that one entry only, 1024 at a time.
                while ((length = zipInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }

                result = outputStream.toString(charsetName);
            } catch (IOException e) {
                e.printStackTrace();
                // result is still null here, because it is assigned only after the copy and the
                // decode both succeed.
                return result;
            } finally {
                if (zipInputStream != null) {
                    try {
                        zipInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return result;
        }
    }
}

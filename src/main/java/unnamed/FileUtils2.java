/*
 * Static java.io helpers that delete recursively, create files together with their parent folders,
 * read local files, assets or possibly gzipped byte arrays into one string, and write bytes,
 * bitmaps or text. The writers call createFile first so that the parent directories exist. The
 * readers join lines without separators, because readLine strips line terminators. Most methods
 * catch exceptions and signal failure with null, false or partial output instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * @Description: 文件处理相关的工具类具体实现
 */
public class FileUtils2 {

	/**
	 * @param path
	 * @return boolean 是否删除了子文件夹
	 * @Title: deleteChildren
	 * @Description: 删除文件夹下所有文件及子文件夹，不删除文件夹本身
	 */
	public static boolean deleteChildren(String path) {
		File file = new File(path);

		boolean result = false;
		if (!file.exists()) {
			return result;
		}

		if (!file.isDirectory()) {
			return result;
		}

		String[] tempList = file.list();
		File temp = null;
		// File.list returns bare names, so each name is joined to path, with a separator added
		// only when path lacks a trailing one.
		for (int i = 0; i < tempList.length; i++) {
			if (path.endsWith(File.separator)) {
				temp = new File(path + tempList[i]);
			} else {
				temp = new File(path + File.separator + tempList[i]);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			// result becomes true only when a subdirectory was found; a folder holding only plain
			// files returns false even though those files were deleted.
			if (temp.isDirectory()) {
				deleteChildren(path+ StringDecoder.decode(new byte[]{}, new byte[]{})+tempList[i]);
				deleteRecursively(path+ StringDecoder.decode(new byte[]{}, new byte[]{})+tempList[i]);
				result = true;
			}
		}
		return result;
	}

	/**
	 * @param path
	 * @Title: deleteRecursively
	 * @Description: 删除文件或文件夹及其内容
	 */
	public static void deleteRecursively(String path) {
		try {
			// Children go first because File.delete removes a directory only when it is empty; for
			// a plain file, deleteChildren returns at once and the file itself is then deleted.
			deleteChildren(path);
			File root = new File(path);
			root.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param path
	 * @return File
	 * @Title: createFile
	 * @Description: 创建文件
	 */
	public static File createFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}

		File file;
		try {
			file = new File(path);
			File parentFile = file.getParentFile();
			// getParentFile returns null for a path with no parent part, such as a bare name; the
			// resulting exception is caught and null is returned.
			if (!parentFile.exists()) {
				parentFile.mkdirs();//创建父目录
			}
			if (!file.exists()) {
				// An existing file is returned untouched, so its contents remain until a writer
				// truncates or appends.
				file.createNewFile();
			}
			return file;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @param path
	 * @return String
	 * @Title: readFile
	 * @Description: 读取本地文件
	 */
	public static String readFile(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		BufferedReader bufferedReader = null;
		InputStreamReader inputStreamReader = null;

		StringBuilder stringBuilder = new StringBuilder();
		try {
			// No charset is given, so the platform default charset decodes the file.
			inputStreamReader = new InputStreamReader(new FileInputStream(file));
			bufferedReader = new BufferedReader(inputStreamReader);
			String line = "";

			// Lines are concatenated without separators, so a file holding "a\nb" reads as "ab".
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Closing the reader also closes the wrapped stream; the second close on an already
			// closed reader has no further effect.
			closeQuietly(inputStreamReader);
			closeQuietly(bufferedReader);
		}
		return stringBuilder.toString();
	}

	/**
	 * @param closeable
	 * @Title: closeQuietly
	 * @Description: 关闭流，忽略异常
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static boolean isGzip(final byte[] data) {
		// Gzip data begins with the magic bytes 0x1f 0x8b, so input shorter than two bytes cannot
		// be gzip.
		if (data.length < 2) {
			return false;
		}
		byte[] b = new byte[2];
		b[0] = data[0];
		b[1] = data[1];
		// The second byte is masked to its unsigned value; a matching first byte is 0x1f, which is
		// positive, so its sign never matters.
		int head = ((b[0] << 8) | b[1] & 0xff);
		return head == 0X1f8b;
	}

	/**
	 * @param bytes
	 * @return String
	 * @Title: decompress
	 * @Description: 读取字节数组为文本，若为gzip数据则先解压
	 */
	public static String decompress(byte[] bytes) {

		boolean isgzip = isGzip(bytes);
		InputStream inputStream = null;
		StringBuilder builder = new StringBuilder();
		try {
			ByteArrayInputStream bStream = new ByteArrayInputStream(bytes);
			if (isgzip) {
				inputStream = new GZIPInputStream(bStream);
			} else {
				inputStream = bStream;
			}

			// Text is decoded with the charset named by the decoded string, through a
			// 1000-character buffer.
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
					inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				builder.append(line);
			}

			// Closing here and again in finally is harmless, because a second close on the stream
			// has no effect.
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(inputStream);
		}
		return builder.toString();
	}

	/**
	 * @param context
	 * @param filePath assets相对路径
	 * @return String
	 * @Title: readAsset
	 * @Description: 读取assets文件
	 */
	public static String readAsset(Context context, String filePath) {
		if (null == context || TextUtils.isEmpty(filePath)) {
			return null;
		}

		StringBuilder stringBuilder = new StringBuilder();
		InputStreamReader inputStreamReader = null;
		BufferedReader bufferedReader = null;

		try {
			// The path is relative to the assets root; a missing asset throws, the exception is
			// caught and an empty string is returned.
			inputStreamReader = new InputStreamReader(context.getResources().getAssets()
					.open(filePath));
			bufferedReader = new BufferedReader(inputStreamReader);

			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(inputStreamReader);
			closeQuietly(bufferedReader);
		}

		return stringBuilder.toString();
	}

	/**
	 * @param data
	 * @param path
	 * @param append
	 * @return boolean
	 * @Title: writeBytes
	 * @Description: byte[] 写入文件
	 */
	public static boolean writeBytes(byte[] data, String path, boolean append) {
		if (null == data || TextUtils.isEmpty(path)) {
			return false;
		}

		FileOutputStream outputStream = null;
		boolean isWrittenOk = false;

		try {
			File file = createFile(path);
			// If createFile returned null, this constructor throws, the exception is caught and
			// false is returned.
			outputStream = new FileOutputStream(file, append);
			outputStream.write(data);
			outputStream.flush();
			isWrittenOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(outputStream);
		}

		return isWrittenOk;
	}

	/**
	 * @param bitmap
	 * @param filePath
	 * @param compressFormat
	 * @return boolean
	 * @Title: saveBitmap
	 * @Description: 将bitmap写入文件
	 */
	public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat compressFormat) {
		if (null == bitmap || bitmap.isRecycled() || TextUtils.isEmpty(filePath)
				|| null == compressFormat) {
			return false;
		}

		FileOutputStream outputStream = null;
		boolean isWritternOk = false;

		try {
			createFile(filePath);
			outputStream = new FileOutputStream(filePath);
			// compress returns false when encoding fails; 100 asks for maximum quality, which
			// lossless formats such as PNG ignore.
			isWritternOk = bitmap.compress(compressFormat, 100, outputStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(outputStream);
		}
		return isWritternOk;
	}

	/**
	 * @param filePath
	 * @param content
	 * @param append
	 * @return boolean
	 * @Title: writeText
	 * @Description: 写入文本文件
	 */
	public static boolean writeText(String filePath, String content, boolean append) {
		// Empty content is rejected, so writeText never creates an empty file.
		if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(content)) {
			return false;
		}

		FileWriter writer = null;
		boolean isWritternOk = false;

		try {
			createFile(filePath);
			// With append false, FileWriter truncates any existing content before writing.
			writer = new FileWriter(filePath, append);
			writer.write(content);
			isWritternOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(writer);
		}

		return isWritternOk;

	}
}

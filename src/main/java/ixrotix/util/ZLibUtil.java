/*
 * Whole-buffer zlib compression and decompression with java.util.zip's Deflater and Inflater. Each
 * drains its output through a 1 KB buffer into a growing byte stream. The two-argument decompress
 * inflates first and then decodes the bytes as text in the given charset.
 */
package ixrotix.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import lombok.SneakyThrows;

/**
 * zlib压缩/解压
 */
public class ZLibUtil {

	/**
	 * 压缩
	 * @param data 原始数据
	 * @return 压缩后的数据
	 */
	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		// The input length is only a starting capacity; the stream grows if the output turns out
		// larger.
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
		byte[] buf = new byte[1024];
		while (!deflater.finished()) {
			// deflate returns how many bytes it filled on this pass, often fewer than 1024, so
			// only that count is written.
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return out.toByteArray();
	}

	/**
	 * 解压
	 * @param data 压缩数据
	 * @return 解压后的数据
	 */
	@SneakyThrows(DataFormatException.class)
	public static byte[] decompress(byte[] data) {
		Inflater inflater = new Inflater();
		try {
			inflater.setInput(data);
			ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
			byte[] buf = new byte[1024];
			while (!inflater.finished()) {
				int count = inflater.inflate(buf);
				// Without this check, truncated input or data needing a preset dictionary would
				// make inflate return 0 on every pass, and the loop would never finish.
				// @SneakyThrows lets the DataFormatException escape undeclared.
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary()))
					throw new DataFormatException("incomplete zlib data");
				out.write(buf, 0, count);
			}
			return out.toByteArray();
		} finally {
			// This frees the inflater's native memory on both the normal return and the thrown
			// error.
			inflater.end();
		}
	}

	/**
	 * 解压成字符串
	 * @param data 压缩数据
	 * @param charset 字符集
	 * @return 解压后的字符串
	 */
	@SneakyThrows
	public static String decompress(byte[] data, String charset) {
		// @SneakyThrows lets an unknown charset name's UnsupportedEncodingException escape
		// undeclared.
		return new String(decompress(data), charset);
	}
}

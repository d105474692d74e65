package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the log files: timestamped lines appended to a file in the app's files dir. When the
 * file grows past MAX_SIZE, only its newer half is kept.
 */
class LogFile {
	private static final int MAX_SIZE = 64 * 1024;
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
	private String fileName;

	protected void setLogFile(String name) {
		fileName = name;
	}

	public boolean appendMessage(Context ctx, String msg) {
		return appendLine(ctx, "I", msg);
	}

	public boolean appendNotice(Context ctx, String msg) {
		return appendLine(ctx, "N", msg);
	}

	/**
	 * bg marks entries written by the background process.
	 */
	public boolean appendException(Context ctx, String msg, Throwable t, boolean bg) {
		StringWriter sw = new StringWriter();
		sw.append(msg);
		if (t != null) {
			sw.append(": ");
			t.printStackTrace(new PrintWriter(sw));
		}
		return appendLine(ctx, bg ? "E/bg" : "E", sw.toString());
	}

	/**
	 * The whole file as text, "" when there is none or it can't be read.
	 */
	public String getLogText(Context ctx) {
		byte[] data = read(getFile(ctx));
		return data == null ? "" : new String(data);
	}

	private File getFile(Context ctx) {
		return new File(ctx.getFilesDir(), fileName);
	}

	private boolean appendLine(Context ctx, String level, String msg) {
		if (ctx == null) {
			return false;
		}
		String line = timeFormat.format(new Date()) + " " + level + " " + msg + "\n";
		File file = getFile(ctx);
		try {
			if (file.length() + line.length() > MAX_SIZE) {
				trim(file);
			}
			FileOutputStream out = new FileOutputStream(file, true);
			try {
				out.write(line.getBytes());
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Keeps the newer half of the file, starting at a line boundary.
	 */
	private void trim(File file) throws IOException {
		byte[] data = read(file);
		if (data == null) {
			return;
		}
		int start = data.length / 2;
		while (start > 0 && start < data.length && data[start - 1] != '\n') {
			start++;
		}
		FileOutputStream out = new FileOutputStream(file, false);
		try {
			out.write(data, start, data.length - start);
		} finally {
			out.close();
		}
	}

	private static byte[] read(File file) {
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				byte[] data = new byte[(int) file.length()];
				int n = 0;
				while (n < data.length) {
					int r = in.read(data, n, data.length - n);
					if (r < 0) {
						break;
					}
					n += r;
				}
				return n == data.length ? data : Arrays.copyOf(data, n);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}

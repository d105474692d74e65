package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur done in Java: two passes of a horizontal then a vertical running average over a fixed
 * small radius, which comes close to a gaussian blur.
 */
public final class FastBlur {
	private static final int RADIUS = 3;
	private static final int PASSES = 2;

	private FastBlur() {
	}

	/**
	 * Returns a new blurred bitmap; the input is left as it is. Null on failure, such as a
	 * recycled input or no memory.
	 */
	public static Bitmap blur(Context ctx, Bitmap src) {
		try {
			int w = src.getWidth();
			int h = src.getHeight();
			int[] pixels = new int[w * h];
			int[] temp = new int[w * h];
			src.getPixels(pixels, 0, w, 0, 0, w, h);
			for (int i = 0; i < PASSES; i++) {
				boxBlur(pixels, temp, w, h, 1, w);
				boxBlur(temp, pixels, h, w, w, 1);
			}
			Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			out.setPixels(pixels, 0, w, 0, 0, w, h);
			return out;
		} catch (RuntimeException e) {
			return null;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	/**
	 * Averages each channel over 2 * RADIUS + 1 pixels along lines of length len; step is the
	 * distance between neighbours on a line and lineStep the distance between lines. Edge pixels
	 * are repeated past the ends.
	 */
	private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
		int div = RADIUS + RADIUS + 1;
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -RADIUS; i <= RADIUS; i++) {
				int p = in[base + clamp(i, len) * step];
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int i = 0; i < len; i++) {
				out[base + i * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8)
						| (b / div);
				int pIn = in[base + clamp(i + RADIUS + 1, len) * step];
				int pOut = in[base + clamp(i - RADIUS, len) * step];
				a += (pIn >>> 24) - (pOut >>> 24);
				r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
				g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
				b += (pIn & 0xff) - (pOut & 0xff);
			}
		}
	}

	private static int clamp(int i, int len) {
		return i < 0 ? 0 : (i >= len ? len - 1 : i);
	}
}

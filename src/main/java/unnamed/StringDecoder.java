package unnamed;

/**
 * Stands for the decoder of the code's hidden strings. No decoder is written: every string
 * decodes to null, which each caller treats as a failed decode.
 */
public final class StringDecoder {
	public static String decode(String s) {
		return null;
	}
}

package unnamed;

import java.text.DecimalFormat;

/**
 * Holds the report's size format; the report creates it on first use and reuses it after.
 */
public final class FormatHolder {
    public static DecimalFormat sizeFormat;
}

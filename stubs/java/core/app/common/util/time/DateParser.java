package core.app.common.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for a date utility library (core.app.common.util.time): parses text with a
 * SimpleDateFormat pattern.
 */
public class DateParser {

    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern).parse(text);
    }
}

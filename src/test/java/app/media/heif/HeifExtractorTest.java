/*
 * Checks that HeifExtractor.sniff accepts a header with box type ftyp and brand heic, and rejects
 * another brand or another box type. input turns a string into bytes, one byte per char in
 * ISO-8859-1, and wraps them in a media3 DefaultExtractorInput of that length.
 */
package app.media.heif;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.extractor.DefaultExtractorInput;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class HeifExtractorTest {

    @Test
    public void sniffsTheFtypBoxWithTheHeicBrandOnly() throws Exception {
        assertTrue(new HeifExtractor().sniff(input("\0\0\0\030ftypheic")));
        assertFalse(new HeifExtractor().sniff(input("\0\0\0\030ftypmif1")));
        assertFalse(new HeifExtractor().sniff(input("\0\0\0\030moovheic")));
    }

    private static DefaultExtractorInput input(String header) {
        // ISO-8859-1 maps each char to a single byte, so the escaped control chars stay one byte
        // each and the byte count equals header.length().
        ByteArrayInputStream bytes = new ByteArrayInputStream(header.getBytes(StandardCharsets.ISO_8859_1));
        return new DefaultExtractorInput((buffer, offset, length) -> {
            // ByteArrayInputStream returns -1 at the end, which media3 reads as end of input.
            int read = bytes.read(buffer, offset, length);
            return read;
        }, 0, header.length());
    }
}

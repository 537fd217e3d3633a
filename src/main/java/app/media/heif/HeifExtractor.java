/*
 * Recognizes an image stream by peeking past one 4-byte word and matching the next two 4-byte
 * words. Once the stream is accepted, it hands init, seek and read to a single-sample extractor
 * set up for the image/heif MIME type. sniff only peeks, so the input's read position is left
 * alone. Both brand checks share one 4-byte scratch buffer and move the peek position forward in
 * turn. The remaining calls forward to formatReader or to the interface defaults, and release does
 * nothing.
 */
package app.media.heif;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;

import java.io.IOException;
import java.util.List;

 public final class HeifExtractor implements Extractor {

     private final ParsableByteArray scratch;
     private final SingleSampleExtractor formatReader;

     public  HeifExtractor() {
         this.scratch = new ParsableByteArray(4);
         this.formatReader = new SingleSampleExtractor(-1, -1, "image/heif");
     }

     // Skips the box size, then expects the 'ftyp' box type followed by the 'heic' brand.
     @Override
     public boolean sniff(ExtractorInput input) throws IOException {
         // Skipping 4 bytes starts the checks at the fifth byte. && stops at the first mismatch,
         // so the second word is peeked only if the first matched.
         input.advancePeekPosition(4);
         return checkBrand(input, 1718909296) && checkBrand(input, 1751476579);
     }

     @Override
     public void init(ExtractorOutput output) {
         formatReader.init(output);
     }

     @Override
     public void seek(long position, long time) {
         formatReader.seek(position, time);
     }

     @Override
     public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
         return formatReader.read(input, seekPosition);
     }

     @Override
     public Extractor getUnderlyingImplementation() {
         return Extractor.super.getUnderlyingImplementation();
     }

     @Override
     public List getSniffFailureDetails() {
         return Extractor.super.getSniffFailureDetails();
     }

     @Override
     public void release() {
     }

     private boolean checkBrand(ExtractorInput input, int brand) throws IOException {
         // reset(4) rewinds the scratch buffer's position and sets its limit to 4. Without it, the
         // second call's readUnsignedInt would run past the limit left by the first call.
         scratch.reset(4);
         // peekFully throws if fewer than 4 bytes remain, so a stream shorter than 12 bytes ends
         // sniff with an exception rather than false.
         input.peekFully(scratch.getData(), 0, 4);
         // readUnsignedInt assembles the 4 peeked bytes big-endian into a long, which is then
         // compared with the widened int brand.
         return scratch.readUnsignedInt() == brand;
     }
}

package app.media.heif;

import A2.L_2;
import A2.O_2;
import A2.q_2;
import A2.r_2;
import A2.s_2;
import A2.t;

import d2.B_2;

import java.io.IOException;
import java.util.List;

 public final class HeifExtractor implements r_2 {

     private final B_2 scratch;
     private final O_2 formatReader;

     public  HeifExtractor() {
         this.scratch = new B_2(4);
         this.formatReader = new O_2(-1, -1, "image/heif");
     }

     // Skips the box size, then expects the 'ftyp' box type followed by the 'heic' brand.
     @Override
     public boolean d(s_2 input) throws IOException {
         input.advancePeekPosition(4);
         return checkBrand(input, 1718909296) && checkBrand(input, 1751476579);
     }

     @Override
     public void b(t output) {
         formatReader.b(output);
     }

     @Override
     public void seek(long position, long time) {
         formatReader.seek(position, time);
     }

     @Override
     public int c(s_2 input, L_2 seekPosition) throws IOException {
         return formatReader.c(input, seekPosition);
     }

     @Override
     public r_2 e() {
         return q_2.b(this);
     }

     @Override
     public List f() {
         return q_2.a(this);
     }

     @Override
     public void release() {
     }

     private boolean checkBrand(s_2 input, int brand) throws IOException {
         scratch.Q(4);
         input.peekFully(scratch.e(), 0, 4);
         return scratch.J() == brand;
     }
}

/*
 * Sniffs and reads AC-3 audio: b skips leading ID3 tags, then requires four consecutive frames,
 * each found where the previous one's length says, starting within 8192 bytes after the tags. e
 * then passes raw chunks of up to 2786 bytes to reader a, and flag c makes the first chunk after
 * construction or after a call to a reset the reader's o to zero.
 */
package androidx.media3.extractor.ts;

public final class Ac3Extractor implements androidx.media3.extractor.o {

    public final c a = new c("audio/ac3");
    public final androidx.media3.common.util.s b_4 = new androidx.media3.common.util.s(2786);
    public boolean c;

    @Override
    public void a(long position, long timeUs) {
        this.c = false;
        this.a.a();
    }

    @Override
    public boolean b(androidx.media3.extractor.p extractorInput) {
        androidx.media3.common.util.s buffer = new androidx.media3.common.util.s(10);
        int offset = 0;
        androidx.media3.extractor.l input = (androidx.media3.extractor.l) extractorInput;
        // Skip any leading ID3 tags.
        while (true) {
            input.m(buffer.a_4, 0, 10, false);
            buffer.M(0);
            if (buffer.C() != 0x494433) {
                break;
            }
            buffer.N(3);
            int size = buffer.y();
            // Each tag adds its size plus 10 header bytes, so tags of size 100 and 20 put offset
            // at 140.
            offset += size + 10;
            input.a(size, false);
        }
        input.f = 0;
        input.a(offset, false);
        int validFrameCount = 0;
        int currentOffset = offset;
        while (true) {
            boolean isFrameSync = false;
            input.m(buffer.a_4, 0, 6, false);
            buffer.M(0);
            if (buffer.G() == 2935) {
                isFrameSync = true;
            }
            if (!isFrameSync) {
                input.f = 0;
                currentOffset++;
                // A miss moves the candidate start one byte and resets the frame count; once the
                // start is 8192 bytes past the tags, the stream is rejected.
                if (currentOffset - offset >= 8192) {
                    return false;
                }
                input.a(currentOffset, false);
                validFrameCount = 0;
            }
            else {
                if (++validFrameCount >= 4) {return true;}
                byte[] framedata = buffer.a_4;
                int length;
                if (framedata.length < 6) {
                    length = -1;
                } else if ((framedata[5] & 0xf8) >> 3 > 10) {
                    // If the five-bit field at the top of byte 5 exceeds 10, the length comes from
                    // 11 bits of bytes 2 and 3, so 0x01 and 0xFF give (511 + 1) * 2 = 1024.
                    length = (((framedata[2] & 7) << 8 | (framedata[3] & 255)) + 1) * 2;
                } else {
                    byte sizeCode = framedata[4];
                    length = androidx.media3.extractor.b.h((sizeCode & 0xC0) >> 6, sizeCode & 0x3F);
                }
                if (length != -1) {
                    // The six bytes already examined belong to the frame, so only length - 6 more
                    // are skipped to reach the next expected sync.
                    input.a(length - 6, false);
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public void c(androidx.media3.extractor.q output) {
        this.a.h(output, new E(0, 1));
        output.t();
        output.l(new androidx.media3.extractor.s(-9223372036854775807L));
    }

    @Override
    public int e(androidx.media3.extractor.p input, androidx.media3.common.s outp) {
        byte[] bytes = this.b_4.a_4;
        int read = ((androidx.media3.extractor.l) input).read(bytes, 0, 2786);
        if (read == -1) {
            return -1;
        }
        this.b_4.M(0);
        this.b_4.L(read);
        boolean wasStarted = this.c;
        c reader = this.a;
        if (!wasStarted) {
            reader.o = 0L;
            this.c = true;
        }
        reader.e(this.b_4);
        return 0;
    }

    @Override
    public void release() {
    }
}

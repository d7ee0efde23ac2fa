/*
 * Fills the cache for the byte range described by c. a() walks forward from the start, skips spans
 * the storage already holds, and opens source for each gap, reading it through buffer e until end
 * of stream. Progress goes to f as (range length or -1, bytes cached so far, bytes just added).
 * The end h is taken from c or the stored content length, and the last gap's real size corrects
 * it. When j is true, a() throws InterruptedIOException at its next check.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class bw {
    public final CacheSource a;
    public final CacheStorage b;
    public final ie0 c;
    public final byte[] e;
    public final ProgressListener f;
    public final String d;
    public volatile boolean j;
    public long h;
    public long g;
    public long i;

    public bw(CacheSource source, ie0 spec, byte[] bArr, ProgressListener listener) {
        this.a = source;
        this.b = source.storage;
        this.c = spec;
        // A 131072-byte (128 KiB) buffer is made when the caller passes none.
        this.e = bArr == null ? new byte[131072] : bArr;
        this.f = listener;
        this.d = source.keyFactory.buildKey(spec);
        this.g = spec.f;
    }

    public final void a() throws InterruptedIOException, HttpStatusException {
        if (this.j) {
            throw new InterruptedIOException();
        }
        // i starts at the bytes already stored in the range, so progress counts them as done.
        this.i = this.b.countCachedBytes(this.d, this.c.f, this.c.g);
        long endPosition;
        // With c.f = 1000 and c.g = 500 the end is 1500. When c.g is -1, the stored metadata's
        // content length is used instead, and -1 stays as unknown.
        if (this.c.g != -1L) {
            endPosition = this.c.f + this.c.g;
        } else {
            endPosition = ContentMetadataUtil.contentLength(this.b.metadataOf(this.d));
            if (endPosition == -1L) {
                endPosition = -1L;
            }
        }
        this.h = endPosition;
        if (this.f != null) {
            this.f.onProgress(endPosition == -1L ? -1L : endPosition - this.c.f, this.i, 0L);
        }
        while (this.h == -1L || this.g < this.h) {
            if (this.j) {
                throw new InterruptedIOException();
            }
            // With no known end, the cache lookup is unbounded.
            long remaining = this.h == -1L ? Long.MAX_VALUE : this.h - this.g;
            long cachedSlice = this.b.cachedLengthAt(this.d, this.g, remaining);
            if (cachedSlice > 0L) {
                this.g += cachedSlice;
                continue;
            }
            // A non-positive result is the negated length of the uncached gap.
            long missing = -cachedSlice;
            // A gap of Long.MAX_VALUE runs to an unknown end and is handled as length -1.
            if (missing == Long.MAX_VALUE) {
                missing = -1L;
            }
            long pos = this.g;
            CacheSource source = this.a;
            // For example, g = 1200, h = 1500 and a gap of 300 give 1200 + 300 = 1500, so this is
            // the last gap and its real size may move h.
            boolean isLast = pos + missing == this.h || missing == -1L;
            boolean opened = true;
            long length;
            // A bounded gap is first opened with its exact length. If that throws, the source is
            // closed quietly and the open is retried below with an open-ended length.
            if (missing != -1L) {
                SpecBuilder builder = this.c.a();
                builder.position = pos;
                builder.length = missing;
                ie0 request = builder.build();
                try {
                    length = source.open(request);
                } catch (Exception e) {
                    NavigationUtils.closeQuietly(source);
                    length = -1L;
                    opened = false;
                }
            } else {
                length = -1L;
                opened = false;
            }
            // This is the second try, and the only try for an unbounded gap. A failure here closes
            // the source and rethrows.
            if (!opened) {
                if (this.j) {
                    throw new InterruptedIOException();
                }
                SpecBuilder builder = this.c.a();
                builder.position = pos;
                builder.length = -1L;
                ie0 request = builder.build();
                try {
                    length = source.open(request);
                } catch (Exception e) {
                    NavigationUtils.closeQuietly(source);
                    throw e;
                }
            }
            int bytesRead;
            try {
                // A length returned by open() lets the end be fixed and reported before any byte
                // is read.
                if (isLast && length != -1L) {
                    long actualEnd = length + pos;
                    if (this.h != actualEnd) {
                        this.h = actualEnd;
                        if (this.f != null) {
                            this.f.onProgress(actualEnd == -1L ? -1L : actualEnd - this.c.f, this.i, 0L);
                        }
                    }
                }
                int read = 0;
                bytesRead = 0;
                while (read != -1) {
                    if (this.j) {
                        throw new InterruptedIOException();
                    }
                    byte[] buffer = this.e;
                    read = source.read(buffer, 0, buffer.length);
                    if (read != -1) {
                        long delta = read;
                        long cached = this.i + delta;
                        this.i = cached;
                        if (this.f != null) {
                            this.f.onProgress(this.h == -1L ? -1L : this.h - this.c.f, cached, delta);
                        }
                        bytesRead += read;
                    }
                }
                // The bytes actually read set the final end. For example, 250 bytes read from 1200
                // make h 1450, and the loop then stops.
                if (isLast) {
                    long actualEnd = bytesRead + pos;
                    if (this.h != actualEnd) {
                        this.h = actualEnd;
                        if (this.f != null) {
                            this.f.onProgress(actualEnd == -1L ? -1L : actualEnd - this.c.f, this.i, 0L);
                        }
                    }
                }
            } catch (Exception e2) {
                NavigationUtils.closeQuietly(source);
                throw e2;
            }
            source.close();
            // The position moves by the bytes read, not by the planned gap size.
            this.g = pos + bytesRead;
        }
    }
}

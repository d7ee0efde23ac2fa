/*
 * Base class for a media renderer that keeps the shared stream state and shifts the timing of
 * samples read from a sample source. The call order is enable, then start, then readSource. enable
 * stores the formats, source and offset and then calls onStreamChanged. start resets the position,
 * may ask the source to skip ahead, and then calls onPositionReset. readSource pulls buffers and
 * formats and adds streamOffsetUs to their times. readingPositionUs also serves as the end marker
 * read by isEnded. Subclasses supply format support, readiness, naming and the render step.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public abstract class AbstractRenderer implements RendererCallbacks {
      public final BoundView formatHolder;
      public final int rendererIndex;
      public int index;
      public long lastResetPositionUs;
      /**
       * Furthest offset-adjusted buffer time read so far. It is Long.MIN_VALUE after construction
       * and again once a buffer with the end flag is read.
       */
      public long readingPositionUs;
      /**
       * Added to every buffer timestamp and to a format's subsample offset in readSource, which
       * turns stream time into renderer time.
       */
      public long streamOffsetUs;
      /**
       * Cleared by start, and enable asserts it is false. When the end flag is read, readSource
       * returns -4 if this is set and -3 otherwise.
       */
      public boolean streamIsFinal;
      /**
       * Set only while createRendererException runs supportsFormat. A nested call during that
       * check uses support value 4 instead of checking again.
       */
      public boolean isDrmCheckInProgress;
      public TrackFormat[] streams;
      public MediaClockHolder mediaClockHolder;
      public Source sampleQueue;
      public RendererConfig configuration;
      public SessionInfo2 drmSession;
      public SampleSource stream;
      public StreamHolder sampleStreamHolder;
      public PlaybackTimeline timeline;
      /**
       * getWakeupIntervalUs uses the slow interval only when this equals 1.
       */
      public int state;
      public final Object lock=new Object();

      public AbstractRenderer(int rendererIndex) {
            this.rendererIndex=rendererIndex;
            this.formatHolder=new BoundView(17);
            // Starting at Long.MIN_VALUE makes isEnded true until enable stores a real position.
            this.readingPositionUs=Long.MIN_VALUE;
            this.timeline=PlaybackTimeline.EMPTY;
      }

      /**
       * ORs the four arguments together and always sets bit 0x80. For example, (4, 8, 16, 0) gives
       * 4|8|16|128 = 156.
       */
      public static int buildSupportFlags(int i, int i1, int i2, int i3) {
            return i | i1 | i2 | 0x80 | i3;
      }

      /**
       * Only the low three bits hold the support level. Level 4 always passes, and level 3 passes
       * only when z is true. For example, i = 0x83 gives level 3, so the result equals z.
       */
      public static boolean isFormatSupported(int i, boolean z) {
            int support=i & 7;
            return support==4 || z && support==3;
      }

      /**
       * The start position j becomes readingPositionUs only when that field is Long.MIN_VALUE
       * (fresh or ended); otherwise the earlier reading position is kept. onStreamChanged runs
       * last, so subclasses see the new streams and offset.
       */
      public final void enable(TrackFormat[] formats, SampleSource sampleStream, long j, long j2, StreamHolder streamHolder) {
            Assertions.checkState(!this.streamIsFinal);
            this.stream=sampleStream;
            this.sampleStreamHolder=streamHolder;
            if(this.readingPositionUs==Long.MIN_VALUE) {
                  this.readingPositionUs=j;
            }
            this.streams=formats;
            this.streamOffsetUs=j2;
            onStreamChanged(formats, j, j2,streamHolder);
      }

      /**
       * Both positions move to j. Unless z2 already asks for a reset, the source is asked to skip
       * to j in stream time, and a nonzero skip result forces a reset passed to onPositionReset.
       */
      public final void start(long j, boolean z, boolean z2) {
            this.streamIsFinal=false;
            this.lastResetPositionUs=j;
            this.readingPositionUs=j;
            if(!z2) {
                  SampleSource sampleStream=this.stream;
                  // getClass throws NullPointerException if no source is set, so enable must come
                  // before start.
                  sampleStream.getClass();
                  // Converts to stream time. For example, j = 5,000,000 and streamOffsetUs =
                  // 1,000,000 ask the source to skip to 4,000,000.
                  if(sampleStream.skipData(j-this.streamOffsetUs)!=0) {
                        z2=true;
                  }else {
                        z2=false;
                  }
            }
            onPositionReset(j, z,z2);
	}

      public void setPlaybackSpeed(float f, float f1) {}

      public int getAdaptiveSupport() {
            return 0;
      }

      public boolean handlesSeek(long l) {
            return false;
      }

      /**
       * The support value put into the exception is 4 for a null format or a nested call.
       * Otherwise it is the low three bits of supportsFormat. A RendererException thrown by that
       * check also counts as 4, while other exceptions propagate. The finally block always clears
       * the guard flag.
       */
      public final RendererException createRendererException(Exception msg, TrackFormat format, boolean z, int errorCode) {
            int foo;
            if(format == null) {
                  foo=4;
            }else if(!this.isDrmCheckInProgress) {
                  this.isDrmCheckInProgress=true;
                  try {
                        foo= supportsFormat(format)&7;
                  }catch(Exception e) {
                        // A renderer exception from the format check counts as unsupported
                        if(!(e instanceof RendererException)) {
                              throw e;
                        }
                        foo=4;
                  }finally {
                        this.isDrmCheckInProgress=false;
                  }
            }else {
                  foo=4;
            }
                  return new RendererException(
                        1,
                        msg,
                        errorCode,
                        getName(),
                        this.index,
                        format,
                        foo,
                        this.sampleStreamHolder,
                        z
            );
      }

      @Override
      public void handleMessage(int i, Object o) {}

      public void reset() {}

      /**
       * Both arguments are ignored. The interval is one second when state is 1 and the renderer is
       * finished or ready, and 10 ms otherwise.
       */
      public long getWakeupIntervalUs(long l, long l1) {
            if(this.state==1 && (isFinished() || isReady())) {
                  return 1000000L;
            }
            return 10000L;
      }

      public ClockSource getMediaClock() {
            return null;
      }

      /**
       * True both after an end-of-stream buffer is read and before the first enable, because both
       * leave readingPositionUs at Long.MIN_VALUE.
       */
      public final boolean isEnded() {
            return this.readingPositionUs==Long.MIN_VALUE;
      }

      public void onEnabled(boolean z, boolean z1) {}

      public void onStarted() {}

      public void onStopped() {}

      public void onReleased() {}

      public void onReset() {}

      public void onStreamChanged(TrackFormat[] formats, long l, long l1, StreamHolder streamHolder) {}

      public void onInit() {}

      // Returns -4 when a buffer was read, -5 when a format was read
      public final int readSource(BoundView formatHolder, SampleBuffer buffer, int i) {
            // getClass throws NullPointerException when no source has been enabled. The read
            // result is returned unchanged except that an end-flag buffer returns -3 when the
            // stream is not final.
            SampleSource sampleStream=this.stream;
            sampleStream.getClass();
            int readData=sampleStream.readData(formatHolder,buffer,i);
            if(readData==-4) {
                  if(buffer.isFlagSet(4)) {
                        // Marks the end, so isEnded becomes true and a later enable adopts its
                        // start position.
                        this.readingPositionUs=Long.MIN_VALUE;
                        return this.streamIsFinal? -4:-3;
                  }
                  // For example, streamOffsetUs 1,000,000 and buffer time 250,000 give 1,250,000.
                  // The reading position only moves forward, through Math.max.
                  long j=this.streamOffsetUs+buffer.timeUs;
                  buffer.timeUs=j;
                  this.readingPositionUs=Math.max(this.readingPositionUs,j);
            }else if(readData==-5) {
                  TrackFormat foo=(TrackFormat)formatHolder.value;
                  foo.getClass();
                  long subsampleOffsetUs=foo.subsampleOffsetUs;
                  // Formats whose subsample offset is Long.MAX_VALUE pass through untouched.
                  // Otherwise a copy is built with sampleOffsetUs equal to that offset plus
                  // streamOffsetUs.
                  if(subsampleOffsetUs != Long.MAX_VALUE) {
                        TrackFormatBuilder bar=foo.toBuilder();
                        bar.sampleOffsetUs=subsampleOffsetUs+this.streamOffsetUs;
                        formatHolder.value=new TrackFormat(bar);
                  }
            }
            return readData;
      }

      public abstract int supportsFormat(TrackFormat format);

      public abstract String getName();

      public abstract boolean isReady();

      public abstract boolean isFinished();

      public abstract void onDisabled();

      /**
       * Called by start. forceReset is true when the caller asked for it or when the source's skip
       * returned nonzero.
       */
      public abstract void onPositionReset(long positionUs, boolean joining, boolean forceReset);

      public abstract void render(long positionUs, long elapsedRealtimeUs);
}

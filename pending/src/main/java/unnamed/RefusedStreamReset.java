package unnamed;

public final class RefusedStreamReset extends StreamResetBase {

    @Override
    public final void handleStream(Http2Stream stream) {
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }

}

package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    /**
     * The caller must handle NoSuchMethodException.
     */
    i04 adapt(SSLSocket sslSocket) throws NoSuchMethodException;

    /**
     * Reports whether this factory handles the given socket.
     */
    boolean matchesSocket(SSLSocket sslSocket);
}

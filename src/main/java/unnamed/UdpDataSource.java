/*
 * Media3 data source that receives UDP datagrams on the host and port of the requested URI,
 * joining a multicast group when the host is a multicast address. open binds the socket, and read
 * hands out each received packet's bytes across as many calls as the caller needs. close leaves
 * the group, closes the socket and resets state so the source can be opened again.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;

public final class UdpDataSource extends BaseDataSource {
    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public boolean opened;
    /**
     * Count of bytes in the last received packet not yet copied out; zero means the next read must
     * receive a new packet.
     */
    public int packetRemaining;
    /**
     * The packet reuses this 2000-byte buffer for every receive, so a larger datagram is cut to
     * its first 2000 bytes.
     */
    public final byte[] buffer = new byte[2000];
    public final DatagramPacket packet = new DatagramPacket(buffer, 0, 2000);

    public UdpDataSource() {
        // Passing true marks this source as a network source for BaseDataSource transfer
        // listeners.
        super(true);
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        String host;
        uri = dataSpec.uri;
        host = uri.getHost();
        host.getClass();
        int port = uri.getPort();
        transferInitializing(dataSpec);
        try {
            this.address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            if (this.address.isMulticastAddress()) {
                MulticastSocket multicastSocket = new MulticastSocket(socketAddress);
                this.multicastSocket = multicastSocket;
                multicastSocket.joinGroup(this.address);
                this.socket = this.multicastSocket;
            } else {
                this.socket = new DatagramSocket(socketAddress);
            }
            // receive blocks for at most 8000 ms before read turns the timeout into a
            // DataSourceException.
            this.socket.setSoTimeout(8000);
        } catch (SecurityException e) {
            throw new DataSourceException(e, 2006);
        } catch (IOException e) {
            throw new DataSourceException(e, 2001);
        }
        this.opened = true;
        transferStarted(dataSpec);
        // Returns -1 because a stream of datagrams has no known length.
        return -1L;
    }

    @Override
    public final int read(byte[] target, int offset, int readLength) throws DataSourceException {
        if (readLength == 0) {
            return 0;
        }
        if (this.packetRemaining == 0) {
            try {
                DatagramSocket datagramSocket = this.socket;
                datagramSocket.getClass();
                datagramSocket.receive(this.packet);
            } catch (SocketTimeoutException e) {
                throw new DataSourceException(e, 2002);
            } catch (IOException e) {
                throw new DataSourceException(e, 2001);
            }
            // Progress is reported once per packet with its full length, before any of it is
            // copied out.
            this.packetRemaining = this.packet.getLength();
            bytesTransferred(this.packetRemaining);
        }
        int length = this.packet.getLength();
        int remaining = this.packetRemaining;
        // Example: a 1316-byte packet read with readLength 1000 copies bytes 0–999 and leaves 316;
        // the next call copies those 316 starting at offset 1000 and receives nothing new.
        int bytesToRead = Math.min(remaining, readLength);
        // Copy from the still unread tail of the last received packet.
        System.arraycopy(this.buffer, length - remaining, target, offset, bytesToRead);
        this.packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public final void close() {
        this.uri = null;
        MulticastSocket multicastSocket = this.multicastSocket;
        if (multicastSocket != null) {
            try {
                InetAddress inetAddress = this.address;
                inetAddress.getClass();
                multicastSocket.leaveGroup(inetAddress);
            } catch (IOException e) {
            }
            this.multicastSocket = null;
        }
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
            this.socket = null;
        }
        this.address = null;
        this.packetRemaining = 0;
        // transferEnded runs only after a successful open, so a second close or a close after a
        // failed open reports nothing.
        if (this.opened) {
            this.opened = false;
            transferEnded();
        }
    }
}

/*
 * Plain record of a file's path, name, size, persistence, offset and length, plus a pending flag
 * that starts false.
 */
package unnamed;

public final class FileRecord {
    public final boolean persistent;
    /**
     * The only field that is not final, so it can be changed after construction.
     */
    public boolean pending;
    public final String name;
    public final long offset;
    public final String path;
    public final long size;
    /**
     * Filled from the endOffset argument.
     */
    public final long length;


    public FileRecord(String filePath, String fileName, long fileSize, boolean isPersistent, long startOffset, long endOffset) {
        this.path = filePath;
        this.name = fileName;
        this.size = fileSize;
        this.pending = false;
        this.persistent = isPersistent;
        this.offset = startOffset;
        this.length = endOffset;
    }

    /**
     * Size comes first in this form; the record is not persistent, and both offset and length are
     * 0.
     */
    public FileRecord(long fileSize, String filePath, String fileName) {
        this(filePath, fileName, fileSize, false, 0L, 0L);
    }

}

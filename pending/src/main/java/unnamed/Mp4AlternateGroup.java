/*
 * Value object naming an MP4 alternate group by its integer id; two instances are equal exactly
 * when their ids match, and the id itself is the hash code, so equal groups always hash alike.
 */
package unnamed;

public final class Mp4AlternateGroup implements ho2 {
    public final int groupId;

    public Mp4AlternateGroup(int groupId) {
        this.groupId = groupId;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mp4AlternateGroup)) {
            return false;
        }
        Mp4AlternateGroup mp4AlternateGroup = (Mp4AlternateGroup) o;
        if (this.groupId == mp4AlternateGroup.groupId) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.groupId;
    }

    public final String toString() {
        return "Mp4AlternateGroup: " + this.groupId;
    }
}

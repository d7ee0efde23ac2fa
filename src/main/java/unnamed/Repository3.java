/*
 * keyFor joins source, name and link with ### between them: a, b and c give a###b###c. A null part
 * appears as the text null.
 */
package unnamed;

/**
 * Builds the ids downloads are stored under. The id joins its three parts with "###": the first
 * part names the link resolver and the third is the value it resolves (see resolveMediaUri).
 */
public final class Repository3 {
    public String keyFor(String source, String name, String link) {
        return source + "###" + name + "###" + link;
    }
}

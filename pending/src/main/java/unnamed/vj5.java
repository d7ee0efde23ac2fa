/*
 * Interface that declares nothing beyond what it inherits from yj5.
 */
package unnamed;

public interface vj5 extends yj5 {
}

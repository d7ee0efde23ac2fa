/*
 * Lets a message read and replace its UnknownFields through one read-write property.
 */
package unnamed

/** A message that keeps the fields its schema does not know. */
interface UnknownFieldsOwner {
    var unknownFields: UnknownFields
}

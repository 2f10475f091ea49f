/*
 * Declares an EnumLiteMap over RecordEnum with no members of its own.
 */
package unnamed;

final class RecordVerifier implements EnumLiteMap<RecordEnum> {
}

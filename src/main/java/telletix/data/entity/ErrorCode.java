/*
 * Enumerates kinds of schema problems, such as malformed XML, unknown types or relations, and
 * invalid mappings.
 */
package telletix.data.entity;

public enum ErrorCode
{
    AlreadyDefined,

    InvalidName,

    UnexpectedXmlElement,

    NameTooLong,

    MalformedXml,

    InvalidMultiplicity,

    UnknownType,

    UnknownRelation,

    MissingElement,

    InvalidEntitySpace,

    UnknownProperty,

    InvalidEndCount,

    InvalidKeyRelationshipCount,

    InvalidMapping
}

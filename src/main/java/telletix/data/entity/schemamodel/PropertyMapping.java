/*
 * Binds one entity property to a storage column inside a mapping fragment, read from and written
 * to a propertyMapping element whose source attribute holds the property and destination attribute
 * holds the column. Parsing fills the fields through the attribute and element hooks, and an
 * optional transform child is parsed into its own element. Resolve reports missing values to the
 * resolve context and then hands resolution on to the transform. Serialization writes the two
 * attributes and then the transform, if there is one.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaErrorSeverity;
import telletix.data.entity.utility.StringUtil;

public class PropertyMapping extends SchemaElement
	{
		private String _property;
		private String _columnName;
		private TransformElement _transform = null;

		public PropertyMapping(SchemaElement parent)
		{
			super(parent);
		}

		/**
		 * The property name doubles as this element's identity, so it stays null until a source
		 * attribute is parsed or setProperty is called.
		 */
		public String getIdentity()
		{
			return getProperty();
		}

		public final String getProperty()
		{
			return _property;
		}

		public final void setProperty(String value)
		{
			_property = value;
		}

		public final String getColumn()
		{
			return _columnName;
		}

		public final void setColumn(String value)
		{
			_columnName = value;
		}

		public final TransformElement getTransform()
		{
			return _transform;
		}

		public final void setTransform(TransformElement value)
		{
			_transform = value;
		}

		public String getXmlElementName()
		{
			return "propertyMapping";
		}

		protected void serializeStartElementAttributes(XMLStreamWriter writer) throws XMLStreamException
		{
			writer.writeAttribute("source", getProperty());
			writer.writeAttribute("destination", getColumn());
		}

		/**
		 * The base class gets the first chance at each attribute; only when it declines are source
		 * and destination matched, and any other attribute makes this return false.
		 */
		protected boolean handleAttribute(int attributeIndex, ParserContext parserContext)
		{
			if (super.handleAttribute(attributeIndex, parserContext))
			{
				return true;
			}

			if (canHandleAttribute(attributeIndex, parserContext.getReader(), "source"))
			{
				_property = parserContext.getAttributeValue(attributeIndex, _property);
				return true;
			}

			if (canHandleAttribute(attributeIndex, parserContext.getReader(), "destination"))
			{
				_columnName = parserContext.getAttributeValue(attributeIndex, _columnName);
				return true;
			}

			return false;
		}

		protected boolean handleElement(ParserContext parserContext) throws XMLStreamException
		{
			// Each transform child builds a fresh element parented to this mapping, so a second
			// transform child replaces the first.
			if (canHandleElement(parserContext.getReader(), "transform"))
			{
				TransformElement conversion = new TransformElement(this);
				conversion.parse(parserContext);
				_transform = conversion;
				return true;
			}

			return false;
		}

        public void resolve(ResolveContext context)
        {
            // Both casts require this mapping to sit in a MappingFragment whose parent is an
            // EntityTypeMapping; any other parent throws ClassCastException.
            MappingFragment frag = (MappingFragment) getParent();
            EntityTypeMapping mapping = (EntityTypeMapping) frag.getParent();

            if (StringUtil.isNullOrEmpty(_property))
            {
                String msg = String.format("Invalid property mapping in mapping fragment between %s and %s", 
                    mapping.getEntityTypeName(), frag.getStorageEntityName());
                context.addError(ErrorCode.InvalidMapping, SchemaErrorSeverity.Error, msg);
            }
            // The two checks are independent, so a mapping with neither value yields two errors,
            // and the second message then prints the property as null.
            if (StringUtil.isNullOrEmpty(_columnName))
            {
                String msg = String.format("No destination specified for property '%s' in mapping between %s and %s",
                     _property, mapping.getEntityTypeName(), frag.getStorageEntityName());
                context.addError(ErrorCode.InvalidMapping, SchemaErrorSeverity.Error, msg);
            }

            if (_transform != null)
            {
                _transform.resolve(context);
            }
        }

		protected void serializeContent(XMLStreamWriter writer) throws XMLStreamException
		{
			if (_transform != null)
			{
				_transform.serialize(writer);
			}
		}
	}

/*
 * Models a provider element: its type attribute names the provider type, and its setting and
 * function children are parsed into two keyed collections owned by this element. The parse hooks
 * hand each recognized child to a new SettingElement or FunctionElement parented here and add it
 * once it is parsed. Serialization writes the type attribute after the base attributes and then
 * writes each setting.
 */
package telletix.data.entity.schemamodel;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ProviderElement extends SchemaElement
	{
		private SchemaElementDictionary<SettingElement> settings;
		private SchemaElementDictionary<FunctionElement> functions;
		private String typeName;

		public ProviderElement(SchemaElement parent)
		{
			super(parent);

			// Both collections are created up front, so the getters never return null, even when
			// no child was parsed.
			settings = new SchemaElementDictionary<SettingElement>();
			functions = new SchemaElementDictionary<FunctionElement>();
		}

		public String getXmlElementName()
		{
			return "provider";
		}

		public String getTypeName()
		{
			return typeName;
		}

		public void setTypeName(String value)
		{
			this.typeName = value;
		}

		public ISchemaElementLookup<SettingElement> getSettings()
		{
			return settings;
		}

		public ISchemaElementLookup<FunctionElement> getFunctions()
		{
			return functions;
		}

		protected boolean handleAttribute(int attributeIndex, ParserContext context)
		{
			if (super.handleAttribute(attributeIndex, context))
			{
				return true;
			}

			if (canHandleAttribute(attributeIndex, context.getReader(), "type"))
			{
				typeName = context.getAttributeValue(attributeIndex, getTypeName());
				return true;
			}

			return false;
		}

		protected boolean handleElement(ParserContext context)
				throws XMLStreamException
		{
			// The base class is asked first, so a child name it handles never reaches the setting
			// or function checks.
			if (super.handleElement(context))
			{
				return true;
			}

			if (isSetting(context.getReader()))
			{
				handleSettingElement(context);
				return true;
			}

			if (isFunction(context.getReader()))
			{
				handleFunctionElement(context);
				return true;
			}

			return false;
		}

		private boolean isSetting(XMLStreamReader reader)
		{
			// A child counts as a setting only on its start tag, so an end tag with the same local
			// name is never parsed as a new setting.
			return reader.getLocalName().equals("setting") && reader.getEventType() == XMLStreamConstants.START_ELEMENT;
		}

		private boolean isFunction(XMLStreamReader reader)
		{
			return reader.getLocalName().equals("function") && reader.getEventType() == XMLStreamConstants.START_ELEMENT;
		}

		private void handleSettingElement(ParserContext context)
				throws XMLStreamException
		{
			SettingElement setting = new SettingElement(this);
			setting.parse(context);
			// Because the add comes after parse, a child whose parse throws is never stored.
			settings.add(setting);
		}

		private void handleFunctionElement(ParserContext context)
				throws XMLStreamException
		{
			FunctionElement function = new FunctionElement(this);
			function.parse(context);
			functions.add(function);
		}

		@Override
		protected void serializeStartElementAttributes(XMLStreamWriter writer)
				throws XMLStreamException
		{
			super.serializeStartElementAttributes(writer);

			writer.writeAttribute("type", typeName);
		}

		@Override
		protected void serializeContent(XMLStreamWriter writer)
				throws XMLStreamException
		{
			for(SettingElement setting : settings)
			{
				setting.serialize(writer);
			}
		}
	}

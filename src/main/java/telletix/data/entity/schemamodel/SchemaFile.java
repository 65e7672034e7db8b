package telletix.data.entity.schemamodel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.io.FilenameUtils;
import org.apache.log4j.Logger;

import telletix.data.entity.EntitySchemaException;
import telletix.data.entity.SchemaError;
import telletix.data.entity.utility.XMLStreamUtil;
import telletix.lang.InvalidOperationException;

/**
 * Represents the XML-based schema definition file for entities
 */
public final class SchemaFile
{
    private static Logger _log = Logger.getLogger(SchemaFile.class);

	private final InformationModelElement _informationModel;

	private final StorageModelElement _storageModel;

	private final ProvidersElement _providers;

	private final ModelsMappingElement _modelsMapping;

	/**
	 * Every section starts empty so serialize and the getters work on a file that was created but
	 * never parsed.
	 */
	private SchemaFile()
    {
        this._informationModel = new InformationModelElement();
		this._storageModel = new StorageModelElement();
		this._providers = new ProvidersElement();
		// The mapping section is the only one built with a parent argument, and it is null here.
		this._modelsMapping = new ModelsMappingElement(null);
    }

	/**
	 * Create an empty instance of SchemaFile
	 *
	 * @return a new instance of SchemaFile
	 */
	public static SchemaFile create()
	{
		SchemaFile file = new SchemaFile();

		return file;
	}

	/**
	 * Parses an XML-based schema file from the specified path
	 *
	 * @param filename A fully qualified path to the schema file. 
	 * @return An EntitySchemaFile object populated with the contents of the schema file
	 */
	public static SchemaFile parse(String filename)
	{
		if (filename == null)
		{
			throw new IllegalArgumentException("filename");
		}
		
		if (filename.length() == 0)
		{
			throw new IllegalArgumentException("filename is empty");
		}
		
		SchemaFile file = new SchemaFile();
		// The context collects errors from every section, so one parse can report many problems at
		// once.
		ParserContext parserContext = new ParserContext(file);
		
		file.load(filename, parserContext);
		// Errors are gathered during parsing and only turned into a single EntitySchemaException
		// once loading has finished.
		if (parserContext.getErrors().size() > 0)
		{
			// minimal work to provide a nice interface to the parse rather than a list of errors
			EntitySchemaException e = new EntitySchemaException(String.format("Error parsing schema file %s", filename)); 
			e.setSchemaErrors(parserContext.getErrors());
			throw e;
		}
		
		return file;
	}

    /**
     * Parses an XML-based schema from the specified reader
     *
     * @param reader
     *            A reader positioned before the schema content.
     * @return An EntitySchemaFile object populated with the contents of the schema
     */
    public static SchemaFile parse(XMLStreamReader reader) throws XMLStreamException
    {
        if (reader == null)
        {
            throw new IllegalArgumentException("reader");
        }
        
        SchemaFile file = new SchemaFile();
        ParserContext parserContext = new ParserContext(file);
        
        // Unlike the path overload, an XMLStreamException from the reader reaches the caller
        // instead of being logged.
        file.load(reader, parserContext);
        Collection<SchemaError> errors = parserContext.getErrors();
        if (errors.size() > 0)
        {
            // minimal work to provide a nice interface to the parse rather than a list of errors
            EntitySchemaException e = new EntitySchemaException("Error parsing schema file");
            e.setSchemaErrors(errors);
            throw e;
        }
        
        return file;
    }

	/**
	 * These dictionaries are never filled in this class; they are returned by the getters exactly
	 * as they stand.
	 */
	private SchemaElementDictionary<EntityType> allEntities = new SchemaElementDictionary<EntityType>();
	
	private SchemaElementDictionary<Relationship> allRelationships = new SchemaElementDictionary<Relationship>();
	
	private SchemaElementDictionary<StorageElement> allStorageEntities = new SchemaElementDictionary<StorageElement>();
	
	/**
	 * Gets the set of entities defined in the schema file
	 *
	 * @return the set of entities defined in the schema file
	 */
	public SchemaElementDictionary<EntityType> getEntities()
	{
		return allEntities;
	}

	/**
	 * Gets the set of relationships defined in the schema file
	 *
	 * @return the set of relationships defined in the schema file
	 */
	public SchemaElementDictionary<Relationship> getRelationships()
	{
		return allRelationships;
	}
	
	/**
	 * Gets the mappings defined in the schema file
	 *
	 * @return the set of mappings defined in the schema file
	 */
	public SchemaElementDictionary<EntityTypeMapping> getMappings() {
		return _modelsMapping.getEntityMappings();
	}
	
	/**
	 * Gets the set of storage entities defined in the schema file
	 *
	 * @return the set of storage entities defined in the schema file
	 */
	public SchemaElementDictionary<StorageElement> getStorageEntities()
	{
		return allStorageEntities;
	}

	/**
	 * Gets the information model element of this schema file
	 *
	 * @return the information model element
	 */
	public InformationModelElement getInformationModel()
	{
		return _informationModel;
	}

	/**
	 * Gets the storage model element of this schema file
	 *
	 * @return the storage model element
	 */
	public StorageModelElement getStorageModel()
	{
		return _storageModel;
	}

	/**
	 * Gets the set of providers defined in this schema file
	 *
	 * @return the set of providers defined in this schema file
	 */
	public SchemaElementDictionary<ProviderElement> getProviders()
	{
		return _providers.getProviders();
	}

	public void serialize(XMLStreamWriter writer) throws XMLStreamException
	{
		writer.writeStartElement(XmlNames.Schema);
		this._informationModel.serialize(writer);
		this._storageModel.serialize(writer);
		this._providers.serialize(writer);
		this._modelsMapping.serialize(writer);
		writer.writeEndElement();
	}

	private void load(String path, ParserContext parserContext)
	{
		// A path with no root or drive prefix is resolved against the process working directory.
		if (FilenameUtils.getPrefixLength(path) == 0)
		{
			String dir = System.getProperty("user.dir");
			path = FilenameUtils.concat(dir, path);
		}

		if (_log.isDebugEnabled())
		{
			_log.debug("Loading entity file " + path);
		}
		 
		XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
		// External entities are turned off before any reader is created, so a schema file cannot
		// pull in outside content.
		xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		FileInputStream schemaFileStream = null;
		XMLStreamReader reader = null;
		
		try
		{
			schemaFileStream = new FileInputStream(path);
			reader = xmlInputFactory.createXMLStreamReader(schemaFileStream);
			Collection<SchemaError> errors;
			errors = load(reader, parserContext);
			// Errors are logged here as well; the public parse still throws for them afterwards.
			for (SchemaError error : errors)
			{
				_log.error(error.getMessage());
			}
		}
		catch (FileNotFoundException e)
		{
			String msg = String.format("File %s not found", path);
			_log.error(msg, e);
			throw new InvalidOperationException(msg, e);
		}
		catch (XMLStreamException e)
		{
			_log.error("XML stream exception", e);
		}
		finally
		{
			// The inner load closes the reader too, so this close may run a second time; any
			// failure from it is ignored.
			try
			{
				if (reader != null)
				{
					reader.close();
				}
				if (schemaFileStream != null)
				{
					schemaFileStream.close();
				}
			}
			catch (IOException e)
			{
				// There is nothing we can do at this point
			}
			catch (XMLStreamException e)
			{
				// There is nothing we can do at this point.
			}
		}

	}

	/**
	 * The reader is always closed before returning, even on success, so a caller cannot keep
	 * reading past the schema.
	 */
	private Collection<SchemaError> load(XMLStreamReader reader, ParserContext context) throws XMLStreamException
	{
		if (reader == null)
		{
			throw new IllegalArgumentException("reader");
		}
		XMLStreamReader source = reader;
		try
		{
			context.setReader(source);
			try
			{
				// The first content event must be the opening schema element, or the input is
				// rejected outright.
				XMLStreamUtil.moveToContent(source);
				if (!isSchema(source))
				{
					throw new IllegalArgumentException(
							"Specified path does not point to a valid entity or mapping schema");
				}

				loadSchema(context);

				return context.getErrors();
			}
			finally
			{
				// The reader is removed from the context so nothing keeps using it once the source
				// has been closed.
				context.setReader(null);
			}
		}
		finally
		{
			source.close();
		}
	}

	/**
	 * Only the local name is checked, so a schema element in any namespace is accepted.
	 */
	private static boolean isSchema(XMLStreamReader reader)
	{
        return (reader.getLocalName().equals(XmlNames.Schema) &&
                reader.getEventType() == XMLStreamConstants.START_ELEMENT);
	}

	private Collection<SchemaError> loadSchema(ParserContext parserContext) throws XMLStreamException {
		// <schema>
		XMLStreamReader reader = parserContext.getReader();

		// Moves past the opening schema tag; each section parser is expected to stop on its own
		// end tag.
		reader.next();  // onto the first child section

		while (reader.hasNext()) {

			XMLStreamUtil.moveToContent(reader);
			if (isInformationModel(reader)) {
				loadInformationModel(parserContext);
			} else if (isStorageModel(reader)) {
				loadStorageModel(parserContext);
			} else if (isProviders(reader)) {
				loadProviders(parserContext);
			} else if (isMapping(reader)) {
				loadMapping(parserContext);
			} else if (isEndofSchema(reader)) {
				reader.next();
				// End of schema.
				break;
			} else {
                // An unknown section stops the parse with an exception instead of adding a
                // collected error.
                throw new EntitySchemaException(String.format("Error parsing xml: unexpected %s %s", 
                                                              XMLStreamUtil.getEventTypeName(reader.getEventType()),
                                                              reader.getLocalName()));
			}
			// Steps past the end tag of the section just parsed.
			reader.next();
		}

		if (reader.hasNext())
			reader.next();
		return parserContext.getErrors();
	}

	private boolean isInformationModel(XMLStreamReader reader) {
		return reader.getLocalName().equals(XmlNames.InformationModel) && reader.getEventType() == XMLStreamConstants.START_ELEMENT;
	}

	private boolean isStorageModel(XMLStreamReader reader) {
		return reader.getLocalName().equals(XmlNames.StorageModel) && reader.getEventType() == XMLStreamConstants.START_ELEMENT;
	}

	private boolean isProviders(XMLStreamReader reader) {
		return reader.getLocalName().equals(XmlNames.Providers) && reader.getEventType() == XMLStreamConstants.START_ELEMENT;
	}

	private boolean isMapping(XMLStreamReader reader) {
		return reader.getLocalName().equals(XmlNames.ModelsMapping) && reader.getEventType() == XMLStreamConstants.START_ELEMENT;
	}
	
	private void loadProviders(ParserContext context) throws XMLStreamException {
		_providers.parse(context);
	}

	private void loadInformationModel(ParserContext context) throws XMLStreamException {
		_informationModel.parse(context);
	}
	
	private void loadStorageModel(ParserContext context) throws XMLStreamException {
		_storageModel.parse(context);
	}

	private static boolean isEndofSchema(XMLStreamReader reader) {
		// Unlike the other checks, the closing schema name is matched without regard to case.
		return reader.getLocalName().equalsIgnoreCase(XmlNames.Schema) && reader.getEventType() == XMLStreamConstants.END_ELEMENT;
	}

	// load mapping
	private void loadMapping(ParserContext context) throws XMLStreamException {
		// <modelsMapping xmlns="...">
		_modelsMapping.parse(context);
	}
}

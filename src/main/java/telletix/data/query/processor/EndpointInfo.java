/*
 * Holds an endpoint's merged entity schema, its data providers and a verb cache built from the
 * schema's entity verbs. initialize loads classpath schema resources and then each schema
 * directory into one Schema, resolves it, and passes it to every registered provider before
 * building the verb cache. It then starts one Timer per directory whose watcher rebuilds
 * everything into a fresh Schema whenever a change is reported. Providers not found in the map are
 * created on demand from the schema's provider type names and cached. shutdown cancels the watcher
 * timers.
 */
package telletix.data.query.processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import telletix.data.entity.EntitySchemaException;
import telletix.data.entity.SchemaError;
import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.EntityVerb;
import telletix.data.entity.schemamodel.ISchemaProvider;
import telletix.data.entity.schemamodel.ProviderElement;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.entity.schemamodel.SchemaFile;
import telletix.data.entity.schemamodel.StorageElement;
import telletix.data.query.IDataProvider;
import telletix.data.query.IDataProviderCatalog;

public class EndpointInfo implements IEndpointInfo, IDataProviderCatalog, ApplicationContextAware {
    private static Logger log = Logger.getLogger(EndpointInfo.class);

    /**
     * Replaced wholesale by reloadSchema, which runs from a watcher Timer's thread; getSchema
     * returns whichever Schema is current at the time of the call.
     */
    private Schema schema = new Schema();
    /**
     * Keyed by provider name; tryGetDataProvider adds lazily created providers here, so entries
     * supplied by constructor or setter are found before any schema-declared type is instantiated.
     */
    private Map<String, IDataProvider> dataProviders = new HashMap<String, IDataProvider>();
    private List<String> schemaDirectories = new ArrayList<String>();
    /**
     * One Timer per schema directory, created in initialize and cancelled in shutdown.
     */
    private List<Timer> schemaDirWatchers = new ArrayList<Timer>();
    /**
     * Rebuilt by refreshVerbCache during initialize and after each successful reload.
     */
    private VerbCache verbCache = new VerbCache();

    /**
     * Classpath resource paths loaded by loadSystemSchemas before any schema directory, so
     * directory schemas are merged after them.
     */
    private List<String> schemaResources = new ArrayList<String>();

    private ApplicationContext applicationContext;
    
    public EndpointInfo() {
    }

    /**
     * Copies the entries of the given map and list into this instance's own collections rather
     * than keeping the arguments.
     */
    public EndpointInfo(Map<String, IDataProvider> providers, List<String> schemaDirectories  ) {
        dataProviders.putAll(providers);
        this.schemaDirectories.addAll(schemaDirectories);
    }

    public EndpointInfo(Map<String, IDataProvider> providers, List<String> schemaDirectories , List<String> schemaResources  ) {
    	this(providers, schemaDirectories);
        this.schemaResources.addAll(schemaResources);
    }


    /**
     * Loads once on the calling thread, then schedules each watcher to run immediately and every
     * second; any reported change triggers a full reloadSchema rather than an incremental update.
     */
    public void initialize() {
        loadSchemas(schema);
        verbCache = refreshVerbCache(schema);
        for (String schemaDirectory : schemaDirectories) {
            DirWatcher watcher = new DirWatcher(schemaDirectory) {
                @Override
                protected void onChange(File file, String action) {
                    reloadSchema();
                }
            };
            Timer timer = new Timer();
            timer.schedule(watcher, new Date(), 1000);
            schemaDirWatchers.add(timer);
        }
    }

    @Override
    public IVerbCache getVerbs() {
        return verbCache;
    }

    /**
     * Logs and swallows schema errors, so initialize goes on to start the watchers with whatever
     * was merged into the given Schema before the failure.
     */
    protected void loadSchemas(Schema schema) {
        try {
            loadSchemasOrThrow(schema);
        } catch (EntitySchemaException ex) {
            log.error("Error reloading schema", ex);
        }
    }

    /**
     * Order matters: resources, then directories, then resolve, and only then do providers receive
     * the schema.
     */
    private void loadSchemasOrThrow(Schema schema) {
        loadSystemSchemas(schema);
        for (String schemaDirectory : this.schemaDirectories) {
            loadSchemaDirectory(schema, schemaDirectory);
        }
        schema.resolve();
        for (IDataProvider dataProvider : this.getDataProviders().values()) {
            dataProvider.initialize(schema);
        }
    }

    /**
     * Builds into a new Schema, so when loading throws EntitySchemaException the current schema
     * and verb cache stay in place.
     */
    protected void reloadSchema() {
        Schema newSchema = new Schema();
        try {
            loadSchemasOrThrow(newSchema);
        } catch (EntitySchemaException ex) {
            log.error("Error reloading schema", ex);
            return;
        }
        this.schema = newSchema;
        this.verbCache = refreshVerbCache(newSchema);
    }

    private void loadSystemSchemas(Schema schema) {
        for (String schemaResource : schemaResources) {
            Schema systemSchema = loadSchemaFromResource(schemaResource);
            schema.mergeSchema(systemSchema);
        }
    }

    /**
     * Returns null when the XML cannot be read or parsed; a resource that cannot be found is only
     * logged as a warning at this point.
     */
    private static Schema loadSchemaFromResource(String xmlResourcePath) {
        InputStream inputStream = EndpointInfo.class.getResourceAsStream(xmlResourcePath);

        if (inputStream == null) {
            log.warn("Unable to load schema from resource " + xmlResourcePath);
        }
        try {
            XMLInputFactory factory = XMLInputFactory.newFactory();
            // Turns off external entity resolution on the factory used for resource XML.
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader reader = factory.createXMLStreamReader(inputStream);
            return new Schema(SchemaFile.parse(reader));
        } catch (XMLStreamException e) {
            return null;
        } catch (EntitySchemaException e) {
            // Logs each schema error with its line number before returning null.
            log.error("Error parsing schema from resource: " + xmlResourcePath);
            for (SchemaError error : e.getSchemaErrors()) {
                log.error(String.format("[%d]: %s", error.getLineNumber(), error.getMessage()));
            }
            return null;
        } finally {
            // Closes the stream on every exit path; a failure while closing is ignored.
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * Loads only files with the xml extension directly inside the directory; subdirectories are
     * not searched.
     */
    private void loadSchemaDirectory(Schema schema, String path) {
        Collection<File> schemaFiles = FileUtils.listFiles(new File(path), new String[]{"xml"}, false);
        for (File f : schemaFiles) {
            loadSchemaFile(schema, f.getAbsolutePath());
        }
    }

    /**
     * A file that fails to parse is logged and skipped, so the remaining files are still merged.
     */
    private void loadSchemaFile(Schema schema, String path) {
        try {
            schema.mergeSchema(new Schema(SchemaFile.parse(path)));
        } catch (EntitySchemaException e) {
            log.error("Error parsing schema file : " + path);
            for (SchemaError error : e.getSchemaErrors()) {
                log.error(String.format("[%d]: %s", error.getLineNumber(), error.getMessage()));
            }
        }
    }


    /**
     * Merges one extra file into the current schema without resolving it, notifying providers or
     * rebuilding the verb cache.
     */
    public void loadSchemaFile(String path) {
        loadSchemaFile(this.schema, path);
    }


    /**
     * Returns a cached provider if present; otherwise it reads the schema's provider element,
     * takes the class name before any comma in its type name, instantiates that class through its
     * no-argument constructor, requires it to implement IDataProvider, initializes it with the
     * current schema and caches it. A name unknown to the schema throws EntitySchemaException
     * instead of returning null.
     */
    @Override
    public IDataProvider tryGetDataProvider(String providerName) {
		IDataProvider provider = dataProviders.get(providerName);
		if (provider == null) {
			ProviderElement providerElement = schema.getProviders().get(providerName);
			if (providerElement == null) {
				throw new EntitySchemaException("Unknown provider " + providerName);
			}
			if (log.isDebugEnabled()) {
				log.debug("Making schema provider: " + providerElement.getTypeName());
			}
			String[] parts = StringUtils.split(providerElement.getTypeName(), ',');
			// A type name with more than two comma-separated parts is rejected; one or two parts
			// are accepted.
			if (parts.length > 2) {
				throw new RuntimeException(
						String.format("Unexpected provider type name format: %s", providerElement.getTypeName()));
			}
			ISchemaProvider schemaProvider = null;
			try {
				Class<?> providerClass = Class.forName(parts[0].trim());
				schemaProvider = (ISchemaProvider) providerClass.newInstance();
			} catch (ClassNotFoundException e) {
			} catch (InstantiationException e) {
				throw new RuntimeException("Unable to create provider " + providerElement.getTypeName());
			} catch (IllegalAccessException e) {
				throw new RuntimeException("Unable to create provider " + providerElement.getTypeName());
			}
			// A null provider also fails this check, so a class that could not be found ends here
			// with this exception.
			if (!(schemaProvider instanceof IDataProvider)) {
				throw new RuntimeException(providerElement.getTypeName() + " does not implement IDataProvider");
			}
			schemaProvider.initialize(schema);
			provider = (IDataProvider) schemaProvider;
			dataProviders.put(providerName, provider);
		}
		return provider;
    }

    @Override
    public IDataProvider tryGetDataProviderForEntity(String key) {
        // Returns null when the key names no storage entity; otherwise the provider is resolved by
        // the entity's provider name and may throw if that name is unknown.
        StorageElement entity = this.schema.getStorageEntity(key);
        if (entity == null) {
            return null;
        }
        return this.tryGetDataProvider(entity.getProviderName());
    }

    @Override
    public String tryGetDataProviderForFunction(String key) {
        // Scans providers in schema order and returns the name of the first whose supported
        // functions match key, ignoring case; each provider visited is created and cached if not
        // already present.
        for (ProviderElement providerElt : this.schema.getProviders()) {
            IDataProvider provider = this.tryGetDataProvider(providerElt.getName());
            for (String function : provider.getSupportedFunctions()) {
                if (function.equalsIgnoreCase(key)) {
                    return providerElt.getName();
                }
            }
        }
        return null;
    }

    @Override
    public Schema getSchema() {
        return schema;
    }

    public Map<String, IDataProvider> getDataProviders() {
        return dataProviders;
    }

    public void setDataProviders(Map<String, IDataProvider> dataProviders) {
        this.dataProviders = dataProviders;
    }

    public List<String> getSchemaDirectories() {
        return schemaDirectories;
    }

    public void setSchemaDirectories(List<String> schemaDirectories ) {
        this.schemaDirectories = schemaDirectories;
    }
    private VerbCache refreshVerbCache(Schema schema) {
        VerbCache verbCache = new VerbCache();
        verbCache.setApplicationContext(this.applicationContext);
        for (EntityType entity : schema.getEntities()) {
            for (EntityVerb verb : entity.getVerbs()) {
                // Registers only verbs that have both a method name and a code-behind, keyed by
                // entity full name and verb name.
                if (!telletix.data.entity.utility.StringUtil.isNullOrEmpty(verb.getMethodName()) && !telletix.data.entity.utility.StringUtil.isNullOrEmpty(verb.getCodeBehind())) {
                    verbCache.registerVerb(entity.getFullName(), verb.getName(), verb.getMethodName(), verb.getCodeBehind());
                }
            }
        }
        return verbCache;
    }

    /**
     * Stops the directory watchers only; the schema, providers and verb cache remain as they are.
     */
    public void shutdown() {
        for (Timer watcher : schemaDirWatchers) {
            watcher.cancel();
        }
    }

	/**
	 * Also pushes the context into the current verb cache; caches built later receive it in
	 * refreshVerbCache.
	 */
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
		this.verbCache.setApplicationContext(applicationContext);
	}

	/**
	 * Returns this instance, which serves as its own provider catalog.
	 */
	@Override
	public IDataProviderCatalog getDataProviderCatalog() {
		return this;
	}
}

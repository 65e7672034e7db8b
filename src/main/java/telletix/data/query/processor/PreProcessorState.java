/*
 * Holds the mutable state that preprocessing steps share while they work on one select statement:
 * sources keyed by alias, selected properties, storage references, providers and child sub query
 * states. MakeSubQueryState builds each child so that it shares this state's column and storage
 * alias generators, navigation links, schema and catalog, which keeps generated aliases unique
 * across the whole query tree. Source lookups fall back to the outer query chain, and any hit
 * found there is cached in derivedEntities. Both clone methods make shallow copies, so the copies
 * share every map and list with the original except subQueries.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import telletix.data.entity.ast.AliasedExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SubQueryPropertyRef;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.query.IDataProvider;
import telletix.data.query.IDataProviderCatalog;
import telletix.data.query.ParserException;

public class PreProcessorState implements Cloneable {
	private Schema schema;
	private IDataProviderCatalog catalog;
	/**
	 * Case-insensitive ordering makes "A" and "a" the same source key; the storage, sub query and
	 * derived maps behave the same way.
	 */
	private Map<String, EntityRef> referencedEntities = new TreeMap<String, EntityRef>(
			String.CASE_INSENSITIVE_ORDER);
	/**
	 * Unlike the other maps, this is a HashMap, so property keys are case-sensitive.
	 */
	private Map<String, PropertyRef> referencedProperties = new HashMap<String, PropertyRef>();
	private Map<String, StorageReference> storage = new TreeMap<String, StorageReference>(
			String.CASE_INSENSITIVE_ORDER);
	private EntityRef rootEntity;
	private Map<String, PreProcessorState> subQueries = new TreeMap<String, PreProcessorState>(
			String.CASE_INSENSITIVE_ORDER);
	private List<IDataProvider> providers = new ArrayList<IDataProvider>();
	private PreProcessorState outerQuery = null;
	private int aliasCounter = 1;
	private PassthroughQueryState passThroughQueryState = new PassthroughQueryState();

	private AliasManager columnAliases;
	private AliasManager storageAliases;
	// outer query sources resolved from within this sub query
	private Map<String, EntityRef> derivedEntities = new TreeMap<String, EntityRef>(
			String.CASE_INSENSITIVE_ORDER);

	private Map<String, SubQueryPropertyRef> subQueryPropertyRefs = new TreeMap<String, SubQueryPropertyRef>(
			String.CASE_INSENSITIVE_ORDER);

	/**
	 * Join alias of an expanded navigation property -> its source alias and the property's name;
	 * shared with sub query states and kept across a restart.
	 */
	private Map<String, String[]> navigationLinks = new TreeMap<String, String[]>(String.CASE_INSENSITIVE_ORDER);

	private boolean restart = false;

	/**
	 * A root state owns its generators, with prefix "C" for columns and "T" for storage; sub query
	 * states reuse these instances instead of creating their own.
	 */
	public PreProcessorState() {
		this.columnAliases = new AliasManager("C");
		this.storageAliases = new AliasManager("T");
	}

	/**
	 * The child gets fresh source, property and storage maps and its own aliasCounter starting at
	 * 1. When persistState is false, outerQuery stays null, so TryGetSource never looks outward
	 * and CloneQueryStateWithoutUnions drops the child.
	 */
	private PreProcessorState(String alias, PreProcessorState outerQuery,
			boolean persistState) {
		this.columnAliases = outerQuery.columnAliases;
		this.storageAliases = outerQuery.storageAliases;
		this.navigationLinks = outerQuery.navigationLinks;
		this.schema = outerQuery.schema;
		this.catalog = outerQuery.catalog;

		if (persistState) {
			this.outerQuery = outerQuery;
		}
	}

	public Collection<EntityRef> getSources() {
		return referencedEntities.values();
	}

	public void AddSource(String alias, EntityRef sourceDescriptor) {
		referencedEntities.put(alias, sourceDescriptor);
	}

	public void RemoveSource(String alias) {
		referencedEntities.remove(alias);
	}

	/**
	 * Searches this state's own sources first. Only on a miss, and only when an outer query
	 * exists, does it fall back to the outer chain.
	 */
	public EntityRef TryGetSource(String alias) {
		EntityRef locSourceDescriptor;
		locSourceDescriptor = referencedEntities.get(alias);

		if (locSourceDescriptor == null && outerQuery != null) {
			locSourceDescriptor = TryGetOuterSource(alias, outerQuery);
		}
		return locSourceDescriptor;
	}

	/**
	 * Recurses up to the outermost state and scans only that state's sources, so aliases defined
	 * in intermediate states are not found here. For example, a lookup from a nested state S2
	 * whose outer is S1, whose outer is root R, scans only R. The match uses Objects.equals, which
	 * is case-sensitive. The first hit is cached in derivedEntities of the state that began the
	 * lookup.
	 */
	private EntityRef TryGetOuterSource(String alias, PreProcessorState state) {
		if (state.getOuterQuery() != null) {
			return TryGetOuterSource(alias,
					state.getOuterQuery());
		}

		for (EntityRef sourceDescriptor : state.getSources()) {
			if (Objects.equals(sourceDescriptor.getAlias(), alias)) {
				if (!derivedEntities.containsKey(alias)) {
					derivedEntities.put(alias, sourceDescriptor);
				}
				return sourceDescriptor;
			}
		}

		return null;
	}

	public boolean ContainsSource(String alias) {
		return referencedEntities.containsKey(alias);
	}

	public Map<String, PropertyRef> getSelectedProperties() {
		return referencedProperties;
	}

	public void AddSelectedProperty(String key, PropertyRef propRef) {
		referencedProperties.put(key, propRef);
	}

	boolean IsInDerivedAliasCollection(String key) {
		return derivedEntities.containsKey(key);
	}

	EntityRef GetEntityFromDerivedCollection(String key) {
		return derivedEntities.get(key);
	}

	/**
	 * Uses the explicit alias if there is one, then the member name of an entity expression, and
	 * otherwise a generated alias such as "_3".
	 */
	String InferAlias(AliasedExpression expr) {
		if (expr.getAliasDefined())
			return expr.getAlias();
		else if (expr.getExpression().getExpressionKind() == ExpressionKind.Entity)
			return ((EntityExpression) expr.getExpression()).getMember();
		else
			return GenerateInternalAlias("");
	}

	/**
	 * Post-increment returns the current value: with the counter at 1 and name "n", the result is
	 * "_n1" and the counter becomes 2.
	 */
	String GenerateInternalAlias(String name) {
		int locAliasCounter = aliasCounter++;
		return "_" + name + locAliasCounter;
	}

	/**
	 * Duplicate aliases are rejected case-insensitively. The child is registered in subQueries
	 * even when persistState is false.
	 */
	PreProcessorState MakeSubQueryState(String alias, boolean persistState)
			throws ParserException {
		if (subQueries.containsKey(alias))
			throw new ParserException(
					String.format("Sub query %s already defined", alias));

		PreProcessorState subQueryState = new PreProcessorState(alias, this,
				persistState);
		subQueries.put(alias, subQueryState);
		return subQueryState;
	}

	public PreProcessorState getOuterQuery() {
		return outerQuery;
	}

	public int getAliasCounter() {
		return this.aliasCounter;
	}

	public void setAliasCounter(int value) {
		this.aliasCounter = value;
	}

	public boolean getRestart() {
		return this.restart;
	}

	public void setRestart(boolean value) {
		this.restart = value;
	}

	PreProcessorState CloneQueryStateWithoutSubQueries() {
		PreProcessorState state = null;
		try {
			// A shallow copy: maps, lists and alias generators stay shared with this state. The
			// class implements Cloneable, so the catch is not expected to run.
			state = (PreProcessorState) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false) : e;
		}

		// The replacement map is a HashMap, so sub query keys in the clone are case-sensitive.
		state.subQueries = new HashMap<String, PreProcessorState>();

		return state;
	}

	/**
	 * Keeps only children created with persistState true, since only those have an outerQuery. The
	 * kept children are the same objects, and their outerQuery still points to this state, not to
	 * the clone.
	 */
	public PreProcessorState CloneQueryStateWithoutUnions() {
		PreProcessorState state = null;
		try {
			state = (PreProcessorState) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false) : e;
		}

		state.subQueries = new HashMap<String, PreProcessorState>();

		for (Map.Entry<String, PreProcessorState> pair : subQueries.entrySet()) {
			if (pair.getValue().getOuterQuery() != null) {
				state.subQueries.put(pair.getKey(), pair.getValue());
			}
		}

		return state;
	}

	public String MakeColumnAlias() {
		return columnAliases.Next();
	}

	public String MakeStorageAlias() {
		return storageAliases.Next();
	}

	public EntityRef getRootEntity() {
		return rootEntity;
	}

	public void setRootEntity(EntityRef rootEntity) {
		this.rootEntity = rootEntity;
	}

	public Map<String, SubQueryPropertyRef> getSubQueryPropertyRefs() {
		return subQueryPropertyRefs;
	}

	public Map<String, String[]> getNavigationLinks() {
		return navigationLinks;
	}

	public Map<String, PreProcessorState> getSubQueries() {
		return subQueries;
	}

	public Map<String, StorageReference> getStorage() {
		return storage;
	}

	public List<IDataProvider> getProviders() {
		return providers;
	}

	public PassthroughQueryState getPassThroughQueryState() {
		return passThroughQueryState;
	}

	public Schema getSchema() {
		return this.schema;
	}

	public IDataProviderCatalog getCatalog() {
		return this.catalog;
	}

	public void setSchema(Schema schema) {
		this.schema = schema;
	}

	public void setCatalog(IDataProviderCatalog catalog) {
		this.catalog = catalog;
	}
}

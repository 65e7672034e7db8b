/*
 * Rewrites a parsed select statement so that conceptual entities and properties become references
 * to the storage tables and columns the schema maps them to. Process stores the preprocessor state
 * and starts a visitor walk that translates the select, where, group by, order by, return and
 * union clauses first. Each property reference goes through HandleProperty, which registers a
 * storage alias for its entity and fragment in storageEntityAliasMap. Only afterwards is the from
 * clause translated, so HandleTable emits just the fragments that something referenced,
 * inner-joins later fragments to the first on their keys, and collects fragment type conditions as
 * filters for the WHERE or a join's ON. Nested selects go to a fresh translator with their own
 * state, and references that cross into subqueries are gathered and resolved to storage columns
 * once the outermost query is done.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ComputedPropertyRef;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JoinType;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.ParameterValueExpression;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.ReturnClause;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.StoragePropertyRefWrapper;
import telletix.data.entity.ast.SubQueryPropertyRef;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithClause;
import telletix.data.entity.schemamodel.ArgumentMapping;
import telletix.data.entity.schemamodel.EntityTypeConditionElement;
import telletix.data.entity.schemamodel.EntityTypeKeys;
import telletix.data.entity.schemamodel.EntityTypeMapping;
import telletix.data.entity.schemamodel.MappingFragment;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.PropertyMapping;
import telletix.data.entity.schemamodel.PropertyReference;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.entity.schemamodel.StorageElement;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.FunctionHelper;
import telletix.data.query.IDataProvider;
import telletix.data.query.IDataProviderCatalog;
import telletix.data.query.ParserException;

/**
 * Overridden Visit methods build translated copies of the tree, and the per-statement fields below
 * connect the clause visits with the later from clause visit.
 */
public class StorageTranslator extends ParseTreeDuplicator implements IPreProcessorStep {
  /**
   * Set on every Process call; a subquery instead gets its own state from getSubQueries, keyed by
   * the statement tag.
   */
  private PreProcessorState state;
  
  private Schema schema;
  
  private IDataProviderCatalog catalog;

	/**
	 * Rejects a null statement or state with IllegalArgumentException, then caches the schema and
	 * catalog used for mapping lookups in HandleTable and HandleProperty before visiting.
	 */
	@Override
	public SelectStatement Process(SelectStatement statement, PreProcessorState state) {
		if (statement == null) throw new IllegalArgumentException("statement");
		if (state == null) throw new IllegalArgumentException("state");
		this.state = state;
		this.schema = state.getSchema();
		this.catalog = state.getCatalog();
		return (SelectStatement)statement.accept(this);
	}
	

	/**
	 * False while no select is being translated; a select met while it is true is a subquery and
	 * is handed to a new translator.
	 */
	private boolean processingSelect = false;

	/**
	 * Inner joins for second and later mapping fragments, appended by HandleTable and placed after
	 * the original joins in Visit(FromClause).
	 */
	private List<JoinClause> additionalJoins = new ArrayList<JoinClause>();

	/**
	 * Maps "<entityAlias>_<storage>" keys to generated storage aliases; property references fill
	 * it and HandleTable reads it to decide which fragments to emit.
	 */
	private Map<String, String> storageEntityAliasMap = new HashMap<String, String>();

	/**
	 * Original column alias to generated alias, so repeated uses of one alias get the same
	 * generated name.
	 */
	private Map<String, String> columnAliasMap = new HashMap<String, String>();

	/**
	 * Subquery-crossing references collected here and from nested translators, rewritten by
	 * FixSubqueryLinks at the outermost query.
	 */
	private List<EntityExpression> subqueryLinks = new ArrayList<EntityExpression>();

	/**
	 * Fragment type conditions collected by HandleTable, ANDed into the WHERE, or into an ON while
	 * Visit(JoinClause) has swapped this out.
	 */
	private BinaryExpression additionalFilterExpressions = null;
	
	@Override
	public SwqlExpression Visit(SelectStatement statement) {
	  // A nested select is translated by its own translator and state; its subquery links are
	  // carried upward so the outermost query can fix them.
	  if (this.processingSelect) {
	    PreProcessorState subqueryProcessingState = this.state.getSubQueries().get(statement.getTag());
	    StorageTranslator translator = new StorageTranslator();
	    SelectStatement subQuery = translator.Process(statement, subqueryProcessingState);
	    this.subqueryLinks.addAll(translator.subqueryLinks);
	    return subQuery;
	  }

	  // Clauses other than FROM are translated first so every referenced property has registered
	  // its storage alias before HandleTable runs.
	  this.processingSelect = true;
	  SelectClause selectClause = (SelectClause)statement.getSelectClause().accept(this);
	  WhereClause whereClause = null;
	  if (statement.getWhereClause() != null) {
	    whereClause = (WhereClause)statement.getWhereClause().accept(this);
	  }
	  GroupByClause groupByClause = null;
	  if (statement.getGroupBy() != null) {
	    groupByClause = (GroupByClause)statement.getGroupBy().accept(this);
	  }
	  OrderByClause orderByClause = null;
	  if (statement.getOrderBy() != null) {
	    orderByClause = (OrderByClause)statement.getOrderBy().accept(this);
	  }
	  ReturnClause returnClause = null;
	  if (statement.getReturn() != null) {
	    returnClause = (ReturnClause)statement.getReturn().accept(this);
	  }

	  List<UnionClause> unions = null;
	  if (statement.getUnions() != null) {
	    unions = new ArrayList<UnionClause>();
	    for (UnionClause union : statement.getUnions()) {
	      unions.add((UnionClause)union.accept(this));
	    }
	  }
	  // When no clause registered any alias, HandleTable would skip every fragment and drop the
	  // source. A reference to the first source's first key, or to its first property when it has
	  // no keys, forces at least one fragment into the from clause.
	  if ((this.storageEntityAliasMap.isEmpty()) && 
	    (statement.getFromClause().getSources().size() > 0)) {
	    EntityRef source = statement.getFromClause().getSources().get(0).getEntityRef();
	    if (source != null) {
	      PropertyReference keyPropertyRef = firstOrDefault(source.getEntity().GetAllKeys());
	      Property key;
	      if (keyPropertyRef != null) key = keyPropertyRef.getProperty(); else {
	        key = source.getEntity().getProperties().get(0);
	      }
	      // The fake reference is translated only to register a storage alias; the expression
	      // HandleProperty returns is discarded.
	      EntityExpression fakeKeyReference = new EntityExpression(source.getAlias(), key.getName());
	      fakeKeyReference.setPropertyRef(new PropertyRef(key, key.getFullName()));
	      fakeKeyReference.getPropertyRef().setParent(source);
	      HandleProperty(fakeKeyReference);
	    }
	  }

	  // Translating FROM here sees every registered alias and fills additionalFilterExpressions
	  // with mapping conditions.
	  FromClause fromClause = (FromClause)statement.getFromClause().accept(this);
	  // Mapping conditions are ANDed onto the existing WHERE, or become the WHERE when there was
	  // none or it had no expression.
	  if (this.additionalFilterExpressions != null) {
	    if (whereClause == null || whereClause.getExpression() == null)
	      whereClause = new WhereClause(this.additionalFilterExpressions);
	    else {
	      whereClause.setExpression(new BinaryExpression(ExpressionKind.And, whereClause.getExpression(), this.additionalFilterExpressions));
	    }
	  }
	  List<WithClause> withs = null;
	  if (statement.getWiths() != null) {
	    withs = new ArrayList<WithClause>();
	    for (WithClause with : statement.getWiths()) {
	      withs.add((WithClause)with.accept(this));
	    }
	  }
	  // Only the outermost query rewrites subquery links, once the nested translators have added
	  // theirs.
	  if (this.state.getOuterQuery() == null) FixSubqueryLinks();

	  SelectStatement clone = new SelectStatement(selectClause, fromClause, whereClause, groupByClause, orderByClause, unions, withs, returnClause, statement.getTag());
	  // Cleared so a later select visited by this translator takes the main path again.
	  this.processingSelect = false;
	  return clone;
	}

	/**
	 * Returns the first element, or null for an empty iterable.
	 */
	private static <T> T firstOrDefault(Iterable<T> set) {
	  T value = null;
	  Iterator<T> iterator = set.iterator();
	  if (iterator.hasNext()) {
	    value = iterator.next();
	  }
	  return value;
	}

	/**
	 * Points each link that holds a SubQueryPropertyRef at storage. A direct target gives the link
	 * its storage alias and ref. For a chain link -> R1 -> P, where R1 is another
	 * SubQueryPropertyRef, the member becomes R1's alias and the ref becomes P's storage, P being
	 * the first target that is not a subquery ref.
	 */
	private void FixSubqueryLinks() {
	  for (EntityExpression linkExpression : this.subqueryLinks) {
	    if ((linkExpression.getPropertyRef() instanceof SubQueryPropertyRef)) {
	      SubQueryPropertyRef subqueryPropertyRef = (SubQueryPropertyRef)linkExpression.getPropertyRef();
	      if ((subqueryPropertyRef.getTargetPropertyRef() instanceof SubQueryPropertyRef)) {
	        linkExpression.setMember(subqueryPropertyRef.getTargetPropertyRef().getAlias());
	        for (; (subqueryPropertyRef.getTargetPropertyRef() instanceof SubQueryPropertyRef); subqueryPropertyRef = (SubQueryPropertyRef)subqueryPropertyRef.getTargetPropertyRef());
	        linkExpression.setPropertyRef(subqueryPropertyRef.getTargetPropertyRef().getStorage());
	      } else {
	        linkExpression.setMember(subqueryPropertyRef.getTargetPropertyRef().getStorage().getAlias());
	        linkExpression.setPropertyRef(subqueryPropertyRef.getTargetPropertyRef().getStorage());
	      }
	    }
	  }
	}
	
	/**
	 * Joins are translated before sources. A source that translates to null because no fragment
	 * was referenced is dropped. Fragment joins from HandleTable, including those made for join
	 * sources, follow the original joins.
	 */
	@Override
	public SwqlExpression Visit(FromClause from) {
	  List<JoinClause> joins = new ArrayList<JoinClause>();
	  for (JoinClause joinClause : from.getJoins()) {
	    joins.add((JoinClause)joinClause.accept(this));
	  }
	  List<SourceExpression> sources = new ArrayList<SourceExpression>();
	  for (SourceExpression source : from.getSources()) {
	    SourceExpression cloneSource = (SourceExpression)source.accept(this);
	    if (cloneSource != null) {
	      sources.add(cloneSource);
	    }
	  }
	  joins.addAll(this.additionalJoins);
	  return new FromClause(sources, joins);
	}

		@Override
		public SwqlExpression Visit(JoinClause joinClause)
		{
			// The ON expression is translated first so its property references register aliases
			// before the joined source's fragments are chosen.
			SwqlExpression onExpression = joinClause.getOnExpression().accept(this);
			// The outer filter list is set aside so mapping conditions of the joined source land
			// in this ON clause rather than the WHERE, then it is restored.
			BinaryExpression globalAdditionalFilterExpressions = this.additionalFilterExpressions;
			this.additionalFilterExpressions = null;
			SourceExpression identifier = (SourceExpression)joinClause.getSource().accept(this);
			if (this.additionalFilterExpressions != null) {
				if (onExpression == null) onExpression = this.additionalFilterExpressions;
				else {
					onExpression = new BinaryExpression(ExpressionKind.And, onExpression, additionalFilterExpressions);
				}
			}
			this.additionalFilterExpressions = globalAdditionalFilterExpressions;
			return new JoinClause(identifier, joinClause.getType(), onExpression);
		}

		@Override
		public SwqlExpression Visit(SourceExpression source)
		{
			// Entity sources are expanded into storage fragments; other sources keep their
			// translated expression and get a storage alias derived from their own alias.
			if (source.getExpression().getExpressionKind() == ExpressionKind.Entity) {
				return HandleTable(source);
			}
			SourceExpression clone = (SourceExpression)super.Visit(source);
			return new SourceExpression(clone.getExpression(), GetStorageEntityAlias(source.getAlias()), clone.getArguments());
		}

		@Override
		public SwqlExpression Visit(ColumnExpression column)
		{
			// Column aliases are replaced by generated ones, reused per original alias.
			String columnAlias = GetColumnAlias(column.getAlias());
			ColumnExpression clone = new ColumnExpression(column.getExpression().accept(this), columnAlias);
			// A property whose mapping has a transform comes back wrapped in a function call. The
			// column then takes the property ref of that call's entity parameter, and a call with
			// more than one parameter or a non-entity first parameter is rejected.
			if ((column.getExpression().getExpressionKind() == ExpressionKind.Entity) && (clone.getExpression().getExpressionKind() == ExpressionKind.FunctionCall)) {
				FunctionCallExpression function = (FunctionCallExpression)clone.getExpression();
				if (function.getParameters().size() > 1) throw new ParserException(String.format("Injected function %s expression has more than one argument.", new Object[] { function.getFunctionName() }));
				if (function.getParameters().get(0).getExpressionKind() != ExpressionKind.Entity) throw new ParserException(String.format("Injected function %s should have a parameter EntityExpression", new Object[] { function.getFunctionName() }));
				clone.setPropertyRef(((EntityExpression)function.getParameters().get(0)).getPropertyRef());
			} else if (clone.getExpression().getExpressionKind() != ExpressionKind.Entity) {
				clone.setPropertyRef(new StoragePropertyRefWrapper(column.getPropertyRef()));
				column.getPropertyRef().setStorage(clone.getPropertyRef());
			}
			// The result type comes from the untranslated expression, so the column keeps the
			// conceptual type instead of that of a transform call or constant.
			clone.getPropertyRef().setAlias(columnAlias);
			clone.setResultType(column.getExpression().getResultType());
			return clone;
		}

		@Override
		public SwqlExpression Visit(EntityExpression entityExpression)
		{
			return HandleProperty(entityExpression);
		}

		@Override
		public SwqlExpression Visit(BinaryExpression binary)
		{
			SwqlExpression left = binary.getLeft().accept(this);
			SwqlExpression right = binary.getRight().accept(this);
			// A function call compared with a constant passes the pair to FixDateTimeKind, which
			// returns the constant it is given, so both translated operands are kept.
			if ((left.getExpressionKind() == ExpressionKind.FunctionCall) && (right.getExpressionKind() == ExpressionKind.Constant)) right = FixDateTimeKind((FunctionCallExpression)left, (ConstantExpression)right);
			else if ((right.getExpressionKind() == ExpressionKind.FunctionCall) && (left.getExpressionKind() == ExpressionKind.Constant)) {
				left = FixDateTimeKind((FunctionCallExpression)right, (ConstantExpression)left);
			}
			// Kind, negation and result type are copied from the original expression.
			BinaryExpression clone = new BinaryExpression(binary.getExpressionKind(), left, right, binary.getNegate());
			clone.setResultType(binary.getResultType());
			return clone;
		}

		  private static SwqlExpression FixDateTimeKind(FunctionCallExpression functionCallExpression, ConstantExpression constantExpression)
		  {
		    return constantExpression;
		  }

  /**
   * Expands an entity source into one source per referenced mapping fragment. The first referenced
   * fragment is returned, later ones become inner joins on it, and null is returned when none was
   * referenced. Throws ParserException when the entity has no mapping.
   */
  private SourceExpression HandleTable(SourceExpression sourceExpression) {
    EntityExpression entityExpression = (EntityExpression)sourceExpression.getExpression();
    EntityTypeMapping entityMapping = this.schema.getEntityMapping(entityExpression.getFullName());

    if (entityMapping == null) {
      String msg = String.format("Entity [%s] is not mapped", entityExpression.getFullName());
      throw new ParserException(msg);
    }

    SourceExpression firstFragment = null;

    for (MappingFragment frag : entityMapping.getMappingFragments())
    {
      IDataProvider sourceProvider = this.catalog.tryGetDataProvider((frag.getStorageEntityType()).getProviderName());

      // The key must match the one HandleProperty registers through GetStorageEntityAlias for this
      // entity alias and storage.
      String fullname = String.format("%s_%s", new Object[] { sourceExpression.getEntityRef().getAlias(), frag.getStorageEntityName() });

      JoinClause lastJoin = null;
      
      String alias = this.storageEntityAliasMap.get(fullname);

      // fragments never referenced by a property are skipped
      if (alias == null) {
        continue;
      }

      EntityExpression mappedTable = new EntityExpression((frag.getStorageEntityType()).getFullName());
      // A storage type with arguments needs the source to pass exactly as many. For example, two
      // declared and one or none passed throws. Storage types without arguments skip the check.
      if ((((frag.getStorageEntityType()).getArguments().count() > 0) && (
        (sourceExpression.getArguments() == null) || 
        ((frag.getStorageEntityType()).getArguments().count() != sourceExpression.getArguments().size())))) {
        String msg = String.format("Invalid number of arguments passed to '%s'", new Object[] { entityExpression.getFullName() });
        throw new ParserException(msg);
      }

      SourceExpression source = new SourceExpression(mappedTable, alias, HandleArguments(frag, sourceExpression.getArguments()));

      // The table ref is reused when HandleProperty already created it for this alias.
      EntityRef tableRef = sourceExpression.getEntityRef().tryGetTableEntityRef(alias);

      if (tableRef == null) {
        tableRef = sourceExpression.getEntityRef().makeTableEntityRef(frag.getStorageEntityType(), alias);
      }
      source.setEntityRef(tableRef);

      // Each property referenced on the entity and mapped in this fragment gets a column ref on
      // the table, unless one with the property's alias already exists.
      for (PropertyRef propertyRef : sourceExpression.getEntityRef().getPropertyRefs().values()) {
        PropertyMapping propertyMapping = null;
        for (PropertyMapping mapping : frag.getMappings()) {
          if (mapping.getProperty().equals(propertyRef.getProperty().getName())) {
            propertyMapping = mapping;
            break;
          }
        }

        if (propertyMapping != null) {
          PropertyRef columnRef = tableRef.tryGetColumnRef(propertyRef.getAlias());
          if (columnRef == null) {
            String columnFullName = String.format("%s.%s", new Object[] { (frag.getStorageEntityType()).getFullName(), propertyMapping.getColumn() });

            tableRef.makeColumnRef(propertyRef, (frag.getStorageEntityType()).getProperties().get(propertyMapping.getColumn()), columnFullName, propertyRef.getAlias());
          }
        }

      }

      // The first emitted fragment is recorded in the shared storage map so later fragments can
      // look up its keys.
      if (firstFragment == null) {
        firstFragment = source;
        this.state.getStorage().put(alias, new StorageReference((frag.getStorageEntityType()).getFullName(), alias, frag.getStorageEntityType()));
      }
      else {
        // further fragments are inner-joined to the first one on their keys
        BinaryExpression joinBin = null;

        StorageElement firstFragStorage = this.state.getStorage().get(firstFragment.getAlias()).getStorage();

        EntityTypeKeys firstFragKeys = firstFragStorage.getKeys();
        EntityTypeKeys nextFragKeys = frag.getStorageEntityType().getKeys();

        // Keys are paired by position up to the shorter key list; first keys (A, B) and next keys
        // (X) give ON next.X = first.A. With no keys on either side no join is made for this
        // fragment.
        for (int keyIndex = 0; (keyIndex < firstFragKeys.count()) && (keyIndex < nextFragKeys.count()); keyIndex++)
        {
          // Both key columns are typed through the provider of the fragment being joined.
          IDataProvider targetProvider = this.catalog.tryGetDataProvider((frag.getStorageEntityType()).getProviderName());

          String leftPropertyName = nextFragKeys.get(keyIndex).getName();
          EntityExpression leftExpr = new EntityExpression(alias, leftPropertyName);
          String leftPropertyRefFullName = source.getEntityRef().getTable().getIdentity() + "." + leftExpr.getMember();
          Property leftProperty = (frag.getStorageEntityType()).getProperties().get(leftPropertyName);
          TypeInformation leftTypeInfo = targetProvider.translateType(leftProperty.getTypeName());
          leftExpr.setPropertyRef(new PropertyRef(leftProperty, leftPropertyRefFullName, leftTypeInfo));
          leftExpr.getPropertyRef().setParent(tableRef);
          leftExpr.getPropertyRef().setOutputName(leftExpr.getMember());
          leftExpr.setResultType(leftTypeInfo);
          // Key columns used only by the join are added to the table's column list if missing.
          EnsurePropertyIsReferenced(source.getEntityRef(), leftExpr);

          String rightPropertyName = firstFragKeys.get(keyIndex).getName();
          EntityExpression rightExpr = new EntityExpression(firstFragment.getAlias(), rightPropertyName);
          String rightPropertyRefFullName = firstFragment.getEntityRef().getTable().getIdentity() + "." + rightExpr.getMember();
          Property rightProperty = firstFragStorage.getProperties().get(rightPropertyName);
          TypeInformation rightTypeInfo = targetProvider.translateType(rightProperty.getTypeName());
          rightExpr.setPropertyRef(new PropertyRef(rightProperty, rightPropertyRefFullName, rightTypeInfo));
          rightExpr.getPropertyRef().setParent(firstFragment.getEntityRef());
          rightExpr.getPropertyRef().setOutputName(rightExpr.getMember());
          rightExpr.setResultType(rightTypeInfo);
          EnsurePropertyIsReferenced(firstFragment.getEntityRef(), rightExpr);

          BinaryExpression expression = new BinaryExpression(ExpressionKind.Equal, leftExpr, rightExpr);
          if (joinBin == null) {
            joinBin = expression;
          }
          else {
            joinBin = new BinaryExpression(ExpressionKind.And, joinBin, expression);
          }

        }
        if (joinBin != null) {
          lastJoin = new JoinClause(source, JoinType.Inner, joinBin);
        }
      }

      BinaryExpression mappingConditionExpression = null;

      for (EntityTypeConditionElement condition : frag.getEntityTypeConditions())
      {
        EntityExpression columnNameExpression = new EntityExpression(alias, condition.getColumnName());

        String fullName = source.getEntityRef().getTable().getIdentity() + "." + columnNameExpression.getMember();
        Property conditionProperty = (frag.getStorageEntityType()).getProperties().get(condition.getColumnName());
        columnNameExpression.setPropertyRef(new PropertyRef(conditionProperty, fullName, sourceProvider.translateType(conditionProperty.getTypeName())));
        columnNameExpression.getPropertyRef().setParent(source.getEntityRef());
        columnNameExpression.getPropertyRef().setOutputName(columnNameExpression.getMember());
        columnNameExpression.setResultType(sourceProvider.translateType(columnNameExpression.getPropertyRef().getProperty().getTypeName()));
        EnsurePropertyIsReferenced(source.getEntityRef(), columnNameExpression);

        ConstantExpression valueExpression = new ConstantExpression(ValueType.String, condition.getValue());

        // Each type condition is column = string constant. For a joined fragment it is ANDed into
        // that join's ON; otherwise, as for the first fragment, it is collected for the outer
        // filters.
        BinaryExpression entityTypeConditionExpression = new BinaryExpression(ExpressionKind.Equal, columnNameExpression, valueExpression);
        if (lastJoin != null) {
          BinaryExpression updatedOnFragment = new BinaryExpression(ExpressionKind.And, lastJoin.getOnExpression(), entityTypeConditionExpression);
          lastJoin = new JoinClause(lastJoin.getSource(), lastJoin.getType(), updatedOnFragment);
        }
        else if (mappingConditionExpression != null) {
          mappingConditionExpression = new BinaryExpression(ExpressionKind.And, mappingConditionExpression, entityTypeConditionExpression);
        }
        else {
          mappingConditionExpression = entityTypeConditionExpression;
        }
      }

      // Appended to the current filter list, which Visit(JoinClause) routes to a joined source's
      // ON and Visit(SelectStatement) to the WHERE.
      if (mappingConditionExpression != null) {
        if (this.additionalFilterExpressions != null) {
          this.additionalFilterExpressions = new BinaryExpression(ExpressionKind.And, this.additionalFilterExpressions, mappingConditionExpression);
        }
        else {
          this.additionalFilterExpressions = mappingConditionExpression;
        }
      }

      if (lastJoin != null) {
        this.additionalJoins.add(lastJoin);
      }
    }
    return firstFragment;
  }

	/**
	 * Adds a column ref for the expression's property unless a column with the same identity is
	 * already listed, so repeated keys or conditions appear once.
	 */
	private static void EnsurePropertyIsReferenced(EntityRef entityRef, EntityExpression columnNameExpression) {
	  for (PropertyRef c : entityRef.getColumns()) {
	    if (c.getIdentity().equals(columnNameExpression.getPropertyRef().getIdentity())) {
	      return;
	    }
	  }
	  entityRef.makeColumnRef(columnNameExpression.getPropertyRef(), columnNameExpression.getPropertyRef().getProperty(), columnNameExpression.getPropertyRef().getFullName(), columnNameExpression.getPropertyRef().getAlias());
	}

	/**
	 * Renames and translates source arguments according to the fragment's argument mappings, in
	 * mapping order. Names match case-insensitively, the first match wins, and a mapping with no
	 * matching argument contributes nothing. Null arguments give null.
	 */
	private List<ParameterValueExpression> HandleArguments(MappingFragment frag, Iterable<ParameterValueExpression> arguments)
	{
		if (arguments == null) return null;
		List<ParameterValueExpression> translatedArguments = new ArrayList<ParameterValueExpression>();
		for (ArgumentMapping argMapping : frag.getArgumentMappings()) {
			for (ParameterValueExpression param : arguments) {
				if (!param.getName().equalsIgnoreCase(argMapping.getSource())) continue;
				translatedArguments.add(new ParameterValueExpression(argMapping.getDestination(), param.accept(this)));

				break;
			}
		}

		return translatedArguments;
	}

	/**
	 * Translates one property reference to its storage form and records the chosen column as the
	 * property ref's storage.
	 */
	private SwqlExpression HandleProperty(EntityExpression entityExpression) {
		// A subquery reference whose target is a computed property with storage points straight at
		// that storage alias. Any other subquery reference keeps its ref, gets a translated alias
		// and is queued for FixSubqueryLinks.
		if ((entityExpression.getPropertyRef() instanceof SubQueryPropertyRef)) {
			SubQueryPropertyRef subQueryRef = (SubQueryPropertyRef)entityExpression.getPropertyRef();
			if (((subQueryRef.getTargetPropertyRef() instanceof ComputedPropertyRef)) && (subQueryRef.getTargetPropertyRef().getStorage() != null))
			{
				ComputedPropertyRef computedPropertyRef = (ComputedPropertyRef)subQueryRef.getTargetPropertyRef();
				EntityExpression result = new EntityExpression(computedPropertyRef.getStorage().getAlias());
				result.setPropertyRef(computedPropertyRef);
				result.setResultType(entityExpression.getResultType());
				return result;
			}
			String storageAlias = GetStorageEntityAlias(entityExpression.getEntity());
			EntityExpression expr = new EntityExpression(storageAlias, entityExpression.getMember());
			expr.setPropertyRef(subQueryRef);
			expr.setResultType(entityExpression.getResultType());
			this.subqueryLinks.add(expr);
			return expr;
		}
		// Computed properties are referred to by the alias of their storage, with no member.
		if ((entityExpression.getPropertyRef() instanceof ComputedPropertyRef)) {
			EntityExpression expr = new EntityExpression(entityExpression.getPropertyRef().getStorage().getAlias());
			expr.setPropertyRef(entityExpression.getPropertyRef());
			expr.setResultType(entityExpression.getResultType());
			return expr;
		}
		// The mapping is found through the parent entity of the property ref; an unmapped entity
		// throws ParserException.
		EntityTypeMapping entityMapping = this.schema.getEntityMapping(entityExpression.getPropertyRef().getParent().getEntity().getFullName());

		if (entityMapping == null) {
			String msg = String.format("Entity [%s] is not mapped", new Object[] { entityExpression.getEntity() });
			throw new ParserException(msg);
		}

		// The first fragment that maps the property decides the table and column.
		for (MappingFragment fragment : entityMapping.getMappingFragments())
		{
			PropertyMapping propertyMapping = null;
			for (PropertyMapping mapping : fragment.getMappings()) {
				if (!mapping.getProperty().equals(entityExpression.getPropertyRef().getProperty().getName()))
					continue;
				propertyMapping = mapping;
				break;
			}

			if (propertyMapping != null) {
				String storageName = String.format("%s_%s", new Object[] { entityExpression.getPropertyRef().getParent().getAlias(), fragment.getStorageEntityType().getFullName() });

				// Registering this alias is what later makes HandleTable emit the fragment.
				String storageAlias = GetStorageEntityAlias(storageName);
				EntityExpression storageEntityExpression = new EntityExpression(storageAlias, propertyMapping.getColumn());
				storageEntityExpression.setResultType(entityExpression.getResultType());

				EntityRef tableRef = entityExpression.getPropertyRef().getParent().tryGetTableEntityRef(storageAlias);

				if (tableRef == null) {
					tableRef = entityExpression.getPropertyRef().getParent().makeTableEntityRef(fragment.getStorageEntityType(), storageAlias);
				}
				// Column refs are reused per property alias, so repeated references share one
				// column.
				PropertyRef propertyRef = tableRef.tryGetColumnRef(entityExpression.getPropertyRef().getAlias());
				if (propertyRef == null) {
					propertyRef = tableRef.makeColumnRef(entityExpression.getPropertyRef(), (fragment.getStorageEntityType()).getProperties().get(propertyMapping.getColumn()), String.format("%s.%s", new Object[] { (fragment.getStorageEntityType()).getFullName(), propertyMapping.getColumn() }), entityExpression.getPropertyRef().getAlias());
				}

				storageEntityExpression.setPropertyRef(propertyRef);
				// Stored on the conceptual ref so column translation and subquery link fixing can
				// reach the storage column.
				entityExpression.getPropertyRef().setStorage(propertyRef);

				if (propertyMapping.getTransform() == null) {
					return storageEntityExpression;
				}
				// mapped column is wrapped in the configured transform function
				FunctionCallExpression conversion = new FunctionCallExpression(propertyMapping.getTransform().getFunctionName(), Arrays.asList(new SwqlExpression[] { storageEntityExpression }));

				// The return type is resolved through the catalog from the function name and the
				// column's type.
				conversion.setResultType(FunctionHelper.GetFunctionReturnType(propertyMapping.getTransform().getFunctionName(), Arrays.asList(new TypeInformation[] { storageEntityExpression.getResultType() }), this.catalog));

				return conversion;
			}

		}
		// unmapped property: use its default value, or NULL
		if ((entityExpression.getPropertyRef().getProperty().getDefaultValue() != null) && (StringUtils.isNotEmpty(entityExpression.getPropertyRef().getProperty().getDefaultValue()))) {
			// A non-empty default becomes a string constant typed as the conceptual property.
			ConstantExpression constantExpression = new ConstantExpression(ValueType.String, entityExpression.getPropertyRef().getProperty().getDefaultValue());
			constantExpression.setResultType(entityExpression.getPropertyRef().getConceptualPropertyType());
			return constantExpression;
		}
		// Without a default the property becomes a NULL constant, still typed as the conceptual
		// property.
		ConstantExpression constantExpression = new ConstantExpression(ValueType.Null, "NULL");
		constantExpression.setResultType(entityExpression.getPropertyRef().getConceptualPropertyType());
		return constantExpression;
	}

	/**
	 * Memoized, so the first call for a name fixes its alias. The name is split at the first
	 * underscore: "e_T" gives alias part "e" and storage "T", "a_b_T" gives "a" and "b_T", and a
	 * name without an underscore is used whole for both.
	 */
	private String GetStorageEntityAlias(String storageEntityName) {
		String alias = this.storageEntityAliasMap.get(storageEntityName);
		if (alias == null) {
			// names have the form "<entityAlias>_<storage>"
			int index = storageEntityName.indexOf("_");
			String storageAlias = index != -1 ? storageEntityName.substring(0, index) : storageEntityName;
			String storage = index != -1 ? storageEntityName.substring(index + 1) : storageEntityName;

			// For a derived alias, the alias of its table whose identity equals the storage part
			// is reused; if none matches, null is stored and returned. Other names get a fresh
			// alias from the state.
			if (this.state.IsInDerivedAliasCollection(storageAlias)) {
				EntityRef entity = null;
				for (EntityRef e : this.state.GetEntityFromDerivedCollection(storageAlias).getTables()) {
					if (!storage.equals(e.getTable().getIdentity())) continue;
					entity = e;
					break;
				}

				if (entity != null) {
					alias = entity.getAlias();
				}
			}
			else {
				alias = this.state.MakeStorageAlias();
			}
			this.storageEntityAliasMap.put(storageEntityName, alias);
		}
		return alias;
	}

	/**
	 * Generates a column alias the first time a key is seen and returns the same one afterwards.
	 */
	private String GetColumnAlias(String key) {
		String alias = this.columnAliasMap.get(key);
		if (alias == null) {
			alias = this.state.MakeColumnAlias();
			this.columnAliasMap.put(key, alias);
		}
		return alias;
	}
}

package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ComputedPropertyRef;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JoinType;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.PropertyRefKind;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnaryExpression;
import telletix.data.entity.ast.UnaryOperator;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WhenClause;
import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.PropertyReference;
import telletix.data.query.ParserException;
import telletix.lang.ArgumentNullException;
import telletix.util.IterableUtils;

/**
 * Rewrites a select whose source names an entity type with derived types so that it reads from
 * each concrete type instead. It copies the tree while walking it. One instance keeps
 * per-statement state, so each nested subquery gets its own expander.
 */
public class InheritanceExpander extends ParseTreeDuplicator implements
		IPreProcessorStep {

	private PreProcessorState state;

	private SelectStatement expandedStatement;

	private boolean processingSelect = false;

	private SelectStatement originalStatement;

	private boolean inSource = false;

	private boolean inLeftJoin = false;

	private boolean mustCleanAndRestart = false;

	/**
	 * Processes the select statement
	 * 
	 * @param select
	 *            The select statement to process
	 * @param state
	 *            The processing state to track
	 * @return The expanded select statement
	 */
	@Override
	public SelectStatement Process(SelectStatement select,
			PreProcessorState state) {
		if (select == null) {
			throw new ArgumentNullException("select");
		}

		if (state == null) {
			throw new ArgumentNullException("state");
		}

		this.state = state;

		SelectStatement expandedSelect = (SelectStatement) select.accept(this);

		// A non-left-join expansion replaces the whole statement with a union. The copy built by
		// the walk is then dropped, and another pre-processing pass runs on the union.
		if (expandedStatement != null) {
			expandedSelect = expandedStatement;
			state.setRestart(true);
		} else if (mustCleanAndRestart) {
			// A left join was replaced by a union subselect, or a subquery restarts. Copying again
			// with the stateless duplicator clears the bindings carried over from the old tree
			// before the restart.
			ParseTreeDuplicatorNoState duplicator = new ParseTreeDuplicatorNoState();
			expandedSelect = (SelectStatement) expandedSelect
					.accept(duplicator);

			state.setRestart(true);
		}

		// The state is released so the expander holds no reference to it after the call returns.
		this.state = null;

		return expandedSelect;
	}

	@Override
	public SwqlExpression Visit(SelectStatement statement) {
		// A SelectStatement reached while already inside one is a subquery. It is processed with
		// its own state, looked up by the statement tag. If that subquery asks for a restart, the
		// outer statement is cleaned of its bindings and restarts too.
		if (processingSelect) {
			PreProcessorState subQueryProcessingState = state.getSubQueries()
					.get(statement.getTag());

			InheritanceExpander subQueryExpander = new InheritanceExpander();
			SelectStatement subquery = subQueryExpander.Process(statement,
					subQueryProcessingState);

			if (subQueryProcessingState.getRestart())
				mustCleanAndRestart = true;

			return subquery;
		}

		processingSelect = true;
		// StatementSourceChanger needs the statement being walked, so it can rebuild that
		// statement once for every concrete type.
		originalStatement = statement;

		try {
			return super.Visit(statement);
		} finally {
			processingSelect = false;
			originalStatement = null;
		}
	}

	@Override
	public SwqlExpression Visit(SourceExpression source) {
		inSource = true;

		try {
			// Expansion is skipped after a statement-level expansion has already been recorded.
			// Only one source is expanded per pass, and the restart picks up any others.
			if (source.isBaseEntityExpansionRequired()
					&& source.getExpression().getExpressionKind() == ExpressionKind.Entity
					&& source.getEntityRef() != null
					&& expandedStatement == null) {
				// We need to find out all the subclasses of the entity
				// explicitly referenced by the entity and change the source to
				// be those entities instead
				source.setBaseEntityExpansionRequired(false);

				List<EntityType> targetEntityTypes = new ArrayList<EntityType>();
				enumerateTargetEntityTypes(source.getEntityRef().getEntity(),
						targetEntityTypes);
				if (targetEntityTypes.size() == 0)
					throw new ParserException(
							String.format(
									"No concrete entities are derived from entity %s",
									source.getEntityRef().getEntity()
											.getFullName()));

				// The enumeration adds the root first when it is concrete. A list holding only the
				// root therefore means nothing needs rewriting.
				if (targetEntityTypes.get(0).getFullName()
						.equals(source.getEntityRef().getEntity().getFullName())
						&& targetEntityTypes.size() == 1) {
					return super.Visit(source);
				}

				// In a left join the outer statement cannot be split into a union without changing
				// which rows are kept. Only this source becomes a subselect, with one branch per
				// concrete type, and it keeps the original alias.
				if (inLeftJoin) {
					// For a left join, replace the EntityType source with a
					// subselect that unions all the concrete entities
					SelectStatement rootStatement = new SelectStatement(
							new SelectClause(makeColumnExpressions(source
									.getEntityRef().getPropertyRefs(),
									targetEntityTypes.get(0))),
							new FromClause(
									Arrays.<SourceExpression> asList(new SourceExpression(
											new EntityExpression(
													targetEntityTypes.get(0)
															.getFullName()),
											null))));
					// Each branch reads its own concrete type, so its source is not expanded again.
					rootStatement.getFromClause().getSources().get(0).setBaseEntityExpansionRequired(false);

					// Branch 0 is the root statement. Every other concrete type is added as a
					// UNION branch, so N types give 1 root plus N-1 unions.
					for (int i = 1; i < targetEntityTypes.size(); i++) {
						SelectStatement statementToUnion = new SelectStatement(
								new SelectClause(makeColumnExpressions(source
										.getEntityRef().getPropertyRefs(),
										targetEntityTypes.get(i))),
								new FromClause(
										Arrays.<SourceExpression> asList(new SourceExpression(
												new EntityExpression(
														targetEntityTypes.get(i)
																.getFullName()),
												null))));
						statementToUnion.getFromClause().getSources().get(0).setBaseEntityExpansionRequired(false);

						rootStatement.AddUnion(new UnionClause(
								statementToUnion));
					}

					// Cleanup the tree and restart the pre-processing until we
					// get to stable state
					mustCleanAndRestart = true;

					return new SourceExpression(rootStatement, source
							.getAlias());
				} else {
					// If we are not the target of a left join, then we can
					// simply change the source of a single "from" to a different
					// source
					SelectStatement rootStatement = StatementSourceChanger
							.ChangeSource(originalStatement,
									source.getEntityRef(),
									targetEntityTypes.get(0).getFullName(),
									false);

					// The last argument is false for the first copy and true for the ones that
					// follow.
					for (int i = 1; i < targetEntityTypes.size(); i++) {
						SelectStatement statementToUnion = StatementSourceChanger
								.ChangeSource(originalStatement,
										source.getEntityRef(),
										targetEntityTypes.get(i).getFullName(),
										true);

						rootStatement.AddUnion(new UnionClause(
								statementToUnion));
					}

					// The visit goes on over the original source. Process discards that copy and
					// returns this union instead.
					expandedStatement = rootStatement;
					return super.Visit(source);
				}
			}

			return super.Visit(source);
		} finally {
			inSource = false;
		}
	}

	/**
	 * Selects every referenced property by name only, so each branch of the union has the same
	 * column list. The entity type argument is not used.
	 */
	private Collection<ColumnExpression> makeColumnExpressions(
			Map<String, PropertyRef> propertyRefs, EntityType entityType) {
		List<ColumnExpression> columns = new ArrayList<ColumnExpression>();
		for (PropertyRef propRef : propertyRefs.values()) {
			columns.add(new ColumnExpression(new EntityExpression(propRef
					.getProperty().getName())));
		}

		return columns;
	}

	@Override
	public SwqlExpression Visit(ColumnExpression column) {
		ColumnExpression clone = (ColumnExpression) super.Visit(column);

		// The inner entity expression was turned into a CASE or a constant by the InstanceType
		// rewrite. The column now needs a computed property ref, and the parent entity ref must
		// move the alias from its plain properties to its computed ones.
		if (column.getExpression().getExpressionKind() == ExpressionKind.Entity
				&& (clone.getExpression().getExpressionKind() == ExpressionKind.SearchedCase || clone
						.getExpression().getExpressionKind() == ExpressionKind.Constant)) {
			// Expression was converted inside the entity and its now a
			// computed property, need to fix up the pointers
			ComputedPropertyRef propertyRef = new ComputedPropertyRef(column
					.getPropertyRef().getAlias());
			propertyRef.setOutputName(column.getPropertyRef().getOutputName());
			propertyRef.setParent(column.getPropertyRef().getParent());
			clone.setPropertyRef(propertyRef);
			column.getPropertyRef().getParent().getPropertyRefs()
					.remove(column.getAlias());
			column.getPropertyRef().getParent().getComputedPropertyRefs()
					.put(column.getAlias(), propertyRef);
		}

		return clone;
	}

	@Override
	public SwqlExpression Visit(EntityExpression entityExpression) {
		// Inside a source, an entity expression names the entity itself and not a property, so the
		// rewrite applies only outside sources.
		if (!inSource
				&& entityExpression.getPropertyRef().getKind() == PropertyRefKind.ConceptualProperty
				&& entityExpression.getPropertyRef().getProperty().getName()
						.equalsIgnoreCase("InstanceType")) {
			// We have to fulfill Entity.InstanceType by either emitting the
			// constant expression if it has no keys or be a case on the keys
			// being null to determine what instance to emit
			EntityRef originalEntity = entityExpression.getPropertyRef()
					.getParent();

			ConstantExpression instanceTypeConstant = new ConstantExpression(
					ValueType.String, originalEntity.getEntity().getFullName());

			List<PropertyReference> keys = IterableUtils
					.toList(originalEntity.getEntity().GetAllKeys());

			// The root entity is always present in a row. Only entities that may be missing, such
			// as outer-joined ones, need the null check on their key.
			if (keys.size() == 0 || originalEntity == state.getRootEntity()) {
				// If its either no keys or its the root entity, then the
				// constant instance type is fine
				return instanceTypeConstant;
			}

			// Otherwise we need to build a case: when the first key
			// of the entity is null we will emit NULL, otherwise the constant
			// instance value
			Property key = keys.get(0).getProperty();

			EntityExpression keyExpression = null;
			if (entityExpression.isEntityDefined()) {
				keyExpression = new EntityExpression(
						entityExpression.getEntity(), key.getName());
			} else {
				keyExpression = new EntityExpression(key.getName());
			}

			// The key may not have been referenced yet. If so it is registered on the entity ref
			// so that later steps bind the column.
			PropertyRef keyPropertyRef = originalEntity
					.tryGetReferencedProperty(key);
			if (keyPropertyRef == null) {
				String alias = key.getName();
				keyPropertyRef = new PropertyRef(key, originalEntity
						.getEntity().getFullName()
						+ "." + alias);
				keyPropertyRef.setAlias(alias);
				keyPropertyRef.setOutputName(alias);
				keyPropertyRef.setParent(originalEntity);

				originalEntity.getPropertyRefs().put(alias, keyPropertyRef);
			}

			keyExpression.setPropertyRef(keyPropertyRef);

			SwqlExpression expression = new SearchedCaseExpression(Arrays
					.<WhenClause> asList(new WhenClause(new UnaryExpression(
							UnaryOperator.IsNull, keyExpression),
							new ConstantExpression(ValueType.Null, "NULL"))),
					instanceTypeConstant);

			return expression;
		}

		return super.Visit(entityExpression);
	}

	@Override
	public SwqlExpression Visit(JoinClause joinClause) {
		// Only the join target is visited while this flag is set, and it is reset afterwards.
		// Nested joins therefore do not inherit the flag.
		inLeftJoin = joinClause.getType() == JoinType.Left;

		try {
			return super.Visit(joinClause);
		} finally {
			inLeftJoin = false;
		}
	}

	/**
	 * Depth-first and pre-order: a concrete type is listed before its derived types, and abstract
	 * types are left out. A lone abstract type gives an empty list.
	 */
	private void enumerateTargetEntityTypes(EntityType rootEntity,
			List<EntityType> targetEntityTypes) {
		if (!rootEntity.isAbstract()) {
			targetEntityTypes.add(rootEntity);
		}

		for (EntityType derivedEntityType : rootEntity.getDerivedTypes()) {
			enumerateTargetEntityTypes(derivedEntityType, targetEntityTypes);
		}
	}
}

/*
 * Resolves the names in a parsed select statement against the catalog schema and returns a copied
 * tree whose sources, columns and property references are bound. Process stores the state and
 * schema, then the statement's accept call dispatches to the Visit overloads below. The top-level
 * statement visit walks FROM first, so every source is registered in the shared PreProcessorState
 * before SELECT, WHERE and the other clauses resolve names against it. Nested selects and union
 * branches are checked by a fresh checker with their own sub-query state. Property references
 * collect in the maps of each source's EntityRef, and sources left without any reference are
 * dropped once every clause is done.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ComputedPropertyRef;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.NavigationPropertyRef;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.ParameterValueExpression;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.ReturnClause;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SubQueryPropertyRef;
import telletix.data.entity.ast.SubqueryEntityRef;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithClause;
import telletix.data.entity.schemamodel.EntityArgument;
import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.InheritedProperty;
import telletix.data.entity.schemamodel.NavigationProperty;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.query.EntityNotFoundException;
import telletix.data.query.ParserException;

/**
 * @description A preprocessor step to walk the parse tree and resolve entity and property references. 
*/
public class SemanticChecker extends ParseTreeDuplicator implements IPreProcessorStep {

    /**
     * The catalog schema
     */
    private Schema schema;

    /**
     * The current preprocessor state.
     */
    private PreProcessorState state;

    /**
     * A flag to indicate if we're processing a source expression.
     */
    private boolean processingSource;

    /**
     * A flag to indicate if we're processing a selectStatement.
     */
    private boolean processingSelect;
    /**
     * The set of column aliases.
     */
    private Set<String> columnAliases = new HashSet<String>();


    /**
     * An alias for the property in the select column
     */
	private String currentAlias = "";

    /**
     * Processes a <c>SelectStatement</c> and returns a new <c>SelectStatement</c> after processing.
     * @param statement Select statement to process.
     * @param state The preprocessor state.
     * @return The processed select statement.
     */
    @Override
    public SelectStatement Process(SelectStatement statement, PreProcessorState state)
    {
        // Both arguments are required; each check throws IllegalArgumentException whose message is
        // the parameter name.
        if (statement == null) {
            throw new IllegalArgumentException("selectStatement");
        }
        if (state == null) {
            throw new IllegalArgumentException("state");
        }

        // The Visit overloads receive only the node, so state and schema live in fields; Process
        // must run before any visit on this instance.
        this.state = state;
        this.schema = state.getSchema();
        // accept dispatches back into the matching Visit overload; the cast holds because both
        // branches of Visit(SelectStatement) produce a SelectStatement.
        return (SelectStatement)statement.accept(this);
    }

    /**
     * Visit a SelectStatement. Builds up the sources, aliases, select, where, etc. and marks them as resolved.
     */
    @Override
    public SwqlExpression Visit(SelectStatement statement)
    {
        // A select reached while this checker is already inside one is a nested query, so it goes
        // to a separate checker and its sources stay out of this statement's state.
        if (this.processingSelect) {
            return HandleSubQuery(statement, false);
        } else {
            // The flag is cleared in finally, so a ParserException thrown mid-walk does not leave
            // the next Process call treating a top-level statement as a sub-query.
            this.processingSelect = true;
            try
            {
                // FROM must be visited first: it registers every source and the root entity in
                // state, and the qualified, unqualified and navigation lookups in later clauses
                // search those sources, failing with "not found in FROM clause" or "Cannot resolve
                // property" otherwise.
                FromClause fromClause = (FromClause) statement.getFromClause().accept(this);
                // SELECT runs before the remaining clauses, so column aliases, computed properties
                // and selected properties are already recorded in state when WHERE, GROUP BY and
                // ORDER BY are resolved.
                SelectClause selectClause = (SelectClause) statement.getSelectClause().accept(this);
                // Optional clauses stay null when absent, and that null is passed unchanged into
                // the new statement.
                WhereClause whereClause = null;
                if (statement.getWhereClause() != null) {
                    whereClause = (WhereClause) statement.getWhereClause().accept(this);
                }
                GroupByClause groupByClause = null;
                if (statement.getGroupBy() != null) {
                    groupByClause = (GroupByClause) statement.getGroupBy().accept(this);
                }
                OrderByClause orderByClause = null;
                if (statement.getOrderBy() != null) {
                    orderByClause = (OrderByClause) statement.getOrderBy().accept(this);
                }
                ReturnClause returnClause = null;
                if (statement.getReturn() != null) {
                    returnClause = (ReturnClause) statement.getReturn().accept(this);
                }
                // Stays null when the statement has no union list, so "no unions" and "empty union
                // list" are kept apart in the clone.
                List<UnionClause> unions = null;
                if (statement.getUnions() != null)
                {
                    unions = new ArrayList<UnionClause>();
                    for (UnionClause union : statement.getUnions())
                    {
                        // Only the column counts are compared: if the outer select lists 3 columns
                        // and a branch lists 2, the branch is rejected here.
                        UnionClause checkedUnion = (UnionClause) union.accept(this);
                        if (checkedUnion.getSelect().getSelectClause().getColumns().size() != selectClause.getColumns().size())
                        {
                            throw new ParserException("All queries combined using a UNION operator must have an equal number of expressions in their target lists.");
                        }
                        unions.add(checkedUnion);
                    }
                }
                List<WithClause> withs = null;
                if (statement.getWiths() != null)
                {
                    withs = new ArrayList<WithClause>();
                    for (WithClause with : statement.getWiths()) {
                        withs.add((WithClause) with.accept(this));
                    }
                }

                /* Eliminate unreferenced entities from the parse tree. */
                fromClause = RemoveUnreferencedEntities(fromClause);

                // The clone keeps the original tag; sub-queries get a new tag from HandleSubQuery
                // instead.
                SelectStatement clone = new SelectStatement(
                	selectClause,
                	fromClause,
                	whereClause,
                	groupByClause,
                	orderByClause,
                	unions,
                	withs,
                	returnClause,
                	statement.getTag());

                return clone;
            }
            finally
            {
                this.processingSelect = false;
            }
        }
    }



    /**
     * Checks a nested select with its own checker and sub-query state, and tags the result.
     */
    private SelectStatement HandleSubQuery(SelectStatement statement, boolean isUnion)
    {
        // One generated tag (prefix "SUB") names both the sub-query state and the returned
        // statement, tying the two together.
        String subQueryTag = this.state.GenerateInternalAlias("SUB");
        // The second argument is true for a nested select and false for a union branch.
        PreProcessorState subQueryState = this.state.MakeSubQueryState(subQueryTag, !isUnion);
        // A new checker means column aliases, currentAlias and the two flags of this checker are
        // not shared with the nested query.
        SemanticChecker subquerySemanticChecker = new SemanticChecker();
        SelectStatement subSelectStatement = subquerySemanticChecker.Process(statement, subQueryState);
        subSelectStatement.setTag(subQueryTag);
        return subSelectStatement;
    }

    /**
     * Removes sources and joins that don't have any properties referenced.
     */
    private FromClause RemoveUnreferencedEntities(FromClause fromClause)
    {
        // A source or join survives only if its EntityRef has at least one plain, navigation or
        // computed property reference; joins use the same test as sources.
        List<SourceExpression> sources = new ArrayList<SourceExpression>();
        List<JoinClause> joins = new ArrayList<JoinClause>();

        for (SourceExpression sourceExpression : fromClause.getSources())
        {
            if (sourceExpression.getEntityRef().getPropertyRefs().size() > 0 || sourceExpression.getEntityRef().getNavigationPropertyRefs().size() > 0 || sourceExpression.getEntityRef().getComputedPropertyRefs().size() > 0)
            {
                sources.add(sourceExpression);
            }
            else
            {
                // The dropped source is removed from state by its entity's name.
                this.state.RemoveSource(sourceExpression.getEntityRef().getEntity().getName());
            }
        }
        for (JoinClause joinClause : fromClause.getJoins())
        {
            if (joinClause.getSource().getEntityRef().getPropertyRefs().size() > 0 || joinClause.getSource().getEntityRef().getNavigationPropertyRefs().size() > 0 || joinClause.getSource().getEntityRef().getComputedPropertyRefs().size() > 0)
            {
                joins.add(joinClause);
            }
            else
            {
                this.state.RemoveSource(joinClause.getSource().getEntityRef().getEntity().getName());
            }
        }
        // A new FromClause is returned; the clause passed in is not changed.
        return new FromClause(sources, joins);
    }

    /**
     * Visit a SourceExpression. Used to build the list of the sources belonging to this SelectStatement.
     */	
    @Override
    public SwqlExpression Visit(SourceExpression sourceExpression)
    {
        try
        {
            // While this flag is set, Visit(EntityExpression) returns entity expressions
            // unresolved, because a source names an entity type rather than a property.
            this.processingSource = true;
            SourceExpression clone = null;

            // Three cases: a sub-select source, a plain entity source, and anything else, which is
            // rejected.
            if (sourceExpression.getExpression().getExpressionKind() == ExpressionKind.Select)
            {
                // The inferred alias of the source doubles as the sub-query's tag and as the name
                // of its sub-state.
                String subQueryTag = this.state.InferAlias(sourceExpression);
                PreProcessorState subQueryState = this.state.MakeSubQueryState(subQueryTag, true);
                SemanticChecker subQuerySemanticChecker = new SemanticChecker();
                // The sub-query is fully checked first, so its root entity and selected properties
                // are available when its SubqueryEntityRef is built.
                SelectStatement subQuery = subQuerySemanticChecker.Process((SelectStatement)sourceExpression.getExpression(), subQueryState);
                subQuery.setTag(subQueryTag);

                // The alias is carried over only when it was written explicitly; otherwise it is
                // left null for alias inference.
                clone = new SourceExpression(
                    subQuery, 
                    sourceExpression.getAliasDefined() ? sourceExpression.getAlias() : null, 
                    sourceExpression.getArguments());

                // The sub-query state is passed on so the new source exposes the sub-query's
                // selected properties as its columns.
                return HandleSourceSubQueryExpression(clone, subQueryState);
            }
            else if (sourceExpression.getExpression().getExpressionKind() == ExpressionKind.Entity)
            {
                // The base duplicator copies the source; processingSource keeps the nested entity
                // visit from treating the entity name as a property.
                clone = (SourceExpression)super.Visit(sourceExpression);
                return HandleSourceEntityExpression(clone);
            }
            else
            {
                throw new ParserException(
                    String.format("Unsupported expression type [%s] as a source expression", sourceExpression.getExpression().getExpressionKind()));
            }
        }
        finally
        {
            // Cleared in finally so a failure while checking a source does not leave later visits
            // skipping property resolution.
            this.processingSource = false;
        }
    }

    /**
     * Registers a sub-query source under a unique alias.
     */
    private SourceExpression HandleSourceSubQueryExpression(SourceExpression sourceExpression, PreProcessorState subQueryState)
    {
        // A clash on an explicit alias is an error, e.g. two sub-selects both written AS a give
        // "Alias [a] already used"; a clash on an inferred alias is resolved by generating an
        // internal "Src" alias.
        String alias = this.state.InferAlias(sourceExpression);
        if (this.state.ContainsSource(alias))
        {
            if (sourceExpression.getAliasDefined())
            {
                throw new ParserException(String.format("Alias [%s] already used", sourceExpression.getAlias()));
            }
            else
            {
                alias = this.state.GenerateInternalAlias("Src");
            }
        }

        // The sub-query's root entity and selected properties define what this source offers to
        // the enclosing query.
        SubqueryEntityRef entityRef = new SubqueryEntityRef(alias, subQueryState.getRootEntity(), subQueryState.getSelectedProperties());
        SourceExpression aliasedSourceExpression = new SourceExpression(sourceExpression.getExpression(), alias, sourceExpression.getArguments());
        aliasedSourceExpression.setEntityRef(entityRef);
        // The base-entity expansion flag is copied so the rebuilt source keeps the original's
        // setting.
        aliasedSourceExpression.setBaseEntityExpansionRequired(sourceExpression.isBaseEntityExpansionRequired());

        // The first registered source becomes the root entity and every later source is linked
        // (see LinkSource), so the order of sources in FROM decides the root.
        this.state.AddSource(entityRef.getAlias(), entityRef);
        // The first registered source becomes the root entity, and every later source is linked
        // (see LinkSource). The order of sources in FROM therefore decides the root.
        if (this.state.getRootEntity() == null)
        {
            this.state.setRootEntity(entityRef);
        }
        else
        {
            LinkSource(alias, entityRef);
        }

        return aliasedSourceExpression;
    }

    /**
     * Binds an entity source to its catalog type and registers it under a unique alias.
     */
    private SourceExpression HandleSourceEntityExpression(SourceExpression sourceExpression)
    {
        EntityExpression entityExpression = (EntityExpression)sourceExpression.getExpression();

        // A source that already carries an EntityRef has been bound before, and binding it again
        // is rejected.
        if (sourceExpression.getEntityRef() != null)
        {
            throw new ParserException(String.format("Source entity [%s] already bound.", entityExpression.getFullName()));
        }

        // The entity is looked up in the catalog by its full name; an unknown name raises
        // EntityNotFoundException rather than ParserException.
        EntityType entityType = this.schema.getEntity(entityExpression.getFullName());
        if (entityType == null)
        {
            throw new EntityNotFoundException(String.format("Source entity [%s] not found in catalog", entityExpression.getFullName()));
        }

        // Same alias rule as for sub-query sources: an explicit duplicate alias is an error, an
        // inferred one that is already taken is replaced by a generated "Src" alias.
        String alias = this.state.InferAlias(sourceExpression);
        if (this.state.ContainsSource(alias))
        {
            if (sourceExpression.getAliasDefined())
            {
                throw new ParserException(String.format("Alias [%s] already used", sourceExpression.getAlias()));
            }
            else
            {
                alias = this.state.GenerateInternalAlias("Src");
            }
        }
        // Arguments are validated only when a list is present; with a null list neither the
        // unknown nor the missing check runs.
        if (sourceExpression.getArguments() != null)
        {
            ValidateArguments(entityType, sourceExpression.getArguments());
        }
        SourceExpression aliasedSourcedExpression = new SourceExpression(entityExpression, alias, sourceExpression.getArguments());
        // The alias is set on the EntityRef itself, so later TryGetSource lookups by that alias
        // find this source.
        aliasedSourcedExpression.setEntityRef(new EntityRef(entityType));
        aliasedSourcedExpression.getEntityRef().setAlias(alias);
        aliasedSourcedExpression.setBaseEntityExpansionRequired(sourceExpression.isBaseEntityExpansionRequired());

        // Registered under the final alias, which may be the generated one rather than the alias
        // written in the query.
        this.state.AddSource(alias, aliasedSourcedExpression.getEntityRef());
        if (this.state.getRootEntity() == null)
        {
            this.state.setRootEntity(aliasedSourcedExpression.getEntityRef());
        }
        else
        {
            LinkSource(alias, aliasedSourcedExpression.getEntityRef());
        }

        return aliasedSourcedExpression;
    }

    /**
     * Links a later source under the root by its alias, or, for the join of a navigation property
     * that an earlier pass expanded, under its source by the navigation property's name.
     */
    private void LinkSource(String alias, EntityRef entityRef)
    {
        // A navigation link holds two strings: the alias of the source the link starts from, then
        // the navigation property's name.
        String[] link = this.state.getNavigationLinks().get(alias);
        // With no link, or when the link's source alias is not registered, the entity falls back
        // to being linked under the root. For example, alias x with link {s, Nav} and a registered
        // source s is stored as s's linked entity "Nav".
        EntityRef source = link == null ? null : this.state.TryGetSource(link[0]);
        if (source == null)
        {
            this.state.getRootEntity().getLinkedEntities().put(alias, entityRef);
        }
        else
        {
            source.getLinkedEntities().put(link[1], entityRef);
        }
    }

    /**
     * Rejects arguments the entity doesn't declare and declared arguments that are not passed.
     */
    private static void ValidateArguments(EntityType entityType, List<ParameterValueExpression> arguments)
    {
        // Unknown names are reported first: if an entity declares p1 and p2 and the call passes p1
        // and p3, only "Unknown parameter(s) 'p3'" is thrown, and the missing p2 is not reported.
        List<String> unknownArgs = new ArrayList<String>();
        for (ParameterValueExpression arg : arguments)
        {
            if (!entityType.getArguments().containsArgument(arg.getName()))
            {
                unknownArgs.add(arg.getName());
            }
        }

        if (!unknownArgs.isEmpty())
        {
            String msg = String.format(
                "Unknown parameter(s) '%s' passed to %s",
                StringUtils.join(unknownArgs.iterator(), ", "),
                entityType.getFullName());
            throw new ParserException(msg);
        }

        List<String> missingArgs = new ArrayList<String>();
        // Each declared argument is searched for by exact, case-sensitive name among the passed
        // ones; passing the same name twice is not rejected by either check.
        for (EntityArgument arg : entityType.getArguments())
        {
            boolean found = false;
            for (ParameterValueExpression pve : arguments)
            {
                if (arg.getName().equals(pve.getName()))
                {
                    found = true;
                    break;
                }
            }
            if (!found) {
                missingArgs.add(arg.getName());
            }
        }
        if (!missingArgs.isEmpty())
        {
            String msg = String.format(
                "The parameter(s) '%s' are missing for entity %s",
                StringUtils.join(missingArgs.iterator(), ", "),
                entityType.getFullName());
            throw new ParserException(msg);
        }
    }

    /**
     * Visit a ColumnExpression. Used to infer the name of the column in the results.
     */
    @Override
    public SwqlExpression Visit(ColumnExpression column)
    {
        ColumnExpression clone = null;

        // currentAlias is set only for an entity column with an explicit alias; the nested entity
        // visit inside super.Visit reads it as the key for the property reference, so "Name AS N"
        // registers its reference under N.
        if (column.getExpression().getExpressionKind() == ExpressionKind.Entity && column.getAliasDefined()) 
        {
            this.currentAlias = column.getAlias();
        }

        try
        {
            // The base duplicator copies the column, which resolves its inner expression through
            // the overloads in this class.
            clone = (ColumnExpression)super.Visit(column);

            if (clone.getExpression().getExpressionKind() == ExpressionKind.Entity)
            {
                return HandleColumnEntity(clone);
            }
            else
            {
                // Only entity columns can have an inferred name; any other expression must be
                // written with AS.
                if (!clone.getAliasDefined())
                {
                    throw new ParserException("Unnamed columns cannot be used when the column is an expression. Name the unnamed column using AS in the select statement");
                }
                // An expression column without navigation properties becomes a computed property
                // on the root, keyed by its alias; columns that contain navigation properties are
                // returned without one.
                List<EntityExpression> navigationProperties = NavigationPropertyFinder.FindNavigationProperties(clone.getExpression());
                if (navigationProperties.size() == 0)
                {
                    ComputedPropertyRef computedProperty = new ComputedPropertyRef(column.getAlias());
                    computedProperty.setOutputName(column.getAlias());
                    clone.setPropertyRef(computedProperty);
                    computedProperty.setParent(this.state.getRootEntity());
                    // Keyed by the column alias, so an unqualified reference elsewhere, e.g. ORDER
                    // BY Total after "a + b AS Total", resolves to this computed property.
                    this.state.getRootEntity().getComputedPropertyRefs().put(clone.getAlias(), computedProperty);
                }
                return clone;
            }
        }
        finally
        {
            // Cleared in finally so a later unaliased column, or a WHERE clause, does not reuse
            // the alias.
            this.currentAlias = "";
        }
    }

    /**
     * Gives an entity column a unique alias and re-keys its property reference under it.
     */
    private ColumnExpression HandleColumnEntity(ColumnExpression column)
    {
        String alias;
        // The inferred alias is kept as the output name even when the internal alias is replaced;
        // two unaliased columns both inferring Name leave the second with a generated "Col" alias
        // but the output name Name.
        String inferedAlias = alias =  this.state.InferAlias(column);
        // columnAliases belongs to this checker, so a sub-query, with its own checker, keeps a
        // separate set.
        if (this.columnAliases.contains(alias))
        {
            if (column.getAliasDefined())
            {
                throw new ParserException(String.format("Alias [%s] already defined", alias));
            }
            else
            {
                alias = this.state.GenerateInternalAlias("Col");
            }
        }
        this.columnAliases.add(alias);

        ColumnExpression aliasedColumnExpression = new ColumnExpression(column.getExpression(), alias);

        EntityExpression entityExpression =(EntityExpression) aliasedColumnExpression.getExpression();
        // The property reference is moved from its old key to the new alias in whichever map of
        // its parent holds it, plain or computed; if neither holds it the column is rejected.
        if (entityExpression.getPropertyRef() != null)
        {
            if (entityExpression.getPropertyRef().getParent().getPropertyRefs().containsKey(entityExpression.getPropertyRef().getAlias()))
            {
                // remove and re add with the new Alias.
                entityExpression.getPropertyRef().getParent().getPropertyRefs().remove(entityExpression.getPropertyRef().getAlias());
                entityExpression.getPropertyRef().setAlias(alias);
                entityExpression.getPropertyRef().setOutputName(inferedAlias);
                entityExpression.getPropertyRef().getParent().getPropertyRefs().put(alias, entityExpression.getPropertyRef());
            }
            else if (entityExpression.getPropertyRef().getParent().getComputedPropertyRefs().containsKey(entityExpression.getPropertyRef().getAlias()))
            {
                // remove and re add with the new Alias.
                entityExpression.getPropertyRef().getParent().getComputedPropertyRefs().remove(entityExpression.getPropertyRef().getAlias());
                entityExpression.getPropertyRef().setAlias(alias);
                entityExpression.getPropertyRef().setOutputName(inferedAlias);
                entityExpression.getPropertyRef().getParent().getComputedPropertyRefs().put(alias, entityExpression.getPropertyRef());
            }
            else
            {
                throw new ParserException(String.format("entity %s not found in either PropertyRefs or ComputedPropertyRefs", entityExpression.getPropertyRef().getAlias()));
            }
            // The serializers read a subquery column through the subquery's own ref, so that ref
            // takes the output name too.
            if (entityExpression.getPropertyRef() instanceof SubQueryPropertyRef)
            {
                ((SubQueryPropertyRef)entityExpression.getPropertyRef()).getTargetPropertyRef().setOutputName(inferedAlias);
            }
            // Only columns backed by a property reference are recorded as selected properties;
            // navigation columns are re-keyed but not recorded.
            this.state.AddSelectedProperty(alias, entityExpression.getPropertyRef());
        }
        else if (entityExpression.getNavigationPropertyRef() != null)
        {
            // remove and re add with the new Alias.
            entityExpression.getNavigationPropertyRef().getParent().getNavigationPropertyRefs().remove(entityExpression.getNavigationPropertyRef().getAlias());
            entityExpression.getNavigationPropertyRef().setAlias(alias);
            entityExpression.getNavigationPropertyRef().setOutputName(inferedAlias);
            entityExpression.getNavigationPropertyRef().getParent().getNavigationPropertyRefs().put(alias, entityExpression.getNavigationPropertyRef());
        }

        return aliasedColumnExpression;
    }

    /**
     * Visit a EntityExpression. Used to determine if the entity references a property or a subquery.
     */
    @Override
    public SwqlExpression Visit(EntityExpression entityExpression)
    {
        // The entity expression is copied first, and the copy is the one that gets bound.
        EntityExpression clone = (EntityExpression)super.Visit(entityExpression);

        // Inside a source the expression names an entity, not a property, so it is returned
        // unresolved.
        if (this.processingSource)
        {
            return clone;
        }

        if (clone.getPropertyRef() != null)
        {
            throw new ParserException("entity expression already has a property reference");
        }

        // Three forms: a bare name such as Name searches all sources; "a.Name" has a one-part
        // qualifier and looks only in source a; "a.Nav1.Nav2.Name" splits into source a and the
        // chain Nav1, Nav2.
        if (!entityExpression.isEntityDefined())
        {
            HandleNonQualifiedPropertyName(clone);
        }
        else
        {
            String[] parts = entityExpression.getEntity().split("\\.");
            if (parts.length == 1)
            {
                HandleQualifiedPropertyName(clone);
            }
            else
            {
                String[] rest = new String[parts.length - 1];
                System.arraycopy(parts, 1, rest, 0, rest.length);
                HandleNavigationProperty(clone, parts[0], rest);
            }
        }
        return clone;
    }

    /**
     * Visit a UnionClause, used to build the list of unions for the SelectStatement
     */
    @Override
    public SwqlExpression Visit(UnionClause unionClause)
    {
        // Passing true gives the branch a sub-state made with false, unlike a nested select; the
        // distinct flag is copied as it stands.
        SelectStatement select = HandleSubQuery(unionClause.getSelect(), true);
        UnionClause clone = new UnionClause(select, unionClause.isDistinct());

        return clone;
    }

    /**
     * Resolves a property qualified by a source alias.
     */
    private void HandleQualifiedPropertyName(EntityExpression entityExpression)
    {
        EntityRef candidateEntityRef = this.state.TryGetSource(entityExpression.getEntity());

        if (candidateEntityRef == null)
        {
            throw new ParserException(String.format("Entity %s not found in FROM clause for property %s", entityExpression.getEntity(), entityExpression.getFullName()));
        }
        boolean referencesSubquery = candidateEntityRef instanceof SubqueryEntityRef;
        String key;
        // currentAlias becomes the key only for non-sub-query sources; for a sub-query the member
        // name is the key, alias matching comes first and computed references are searched too.
        if (currentAlias.length() > 0 && !referencesSubquery)
        {
        	key = this.currentAlias;
        }
        else
        {
        	key = entityExpression.getMember();
        }

        // For a non-sub-query source the lookup tries the name first, so "t.Name AS N" finds or
        // creates a reference to Name stored under N.
        PropertyRef propertyRef = TryGetProperty(candidateEntityRef, key, entityExpression.getMember(), referencesSubquery, referencesSubquery);

        if (propertyRef == null)
        {
            throw new ParserException(String.format("Entity %s does not contain requested property %s", candidateEntityRef.getEntity().getFullName(), entityExpression.getMember()));
        }
        if (referencesSubquery)
        {
            // Wrappers are cached in state by full name, so repeated references to s.Col share one
            // SubQueryPropertyRef.
            SubQueryPropertyRef subQueryPropertyRef = this.state.getSubQueryPropertyRefs().get(entityExpression.getFullName());
            if (subQueryPropertyRef == null)
            {
                this.state.getSubQueryPropertyRefs().put(entityExpression.getFullName(), subQueryPropertyRef = new SubQueryPropertyRef(propertyRef.getAlias(), propertyRef));
            }
            propertyRef = subQueryPropertyRef;
        }

        entityExpression.setPropertyRef(propertyRef);
    }

    /**
     * Resolves an unqualified property against all sources, preferring explicit matches and rejecting ambiguous ones.
     */
    private void HandleNonQualifiedPropertyName(EntityExpression entityExpression)
    {
        EntityRef candidateEntityRef = null;
        boolean alreadyHaveExplicitMatch = false;

        // Each source counts as a match if its schema has the property, it has a computed
        // reference with that key, or an existing reference's alias or property name equals the
        // member (an explicit match).
        for (EntityRef entityRef : this.state.getSources())
        {
            boolean isExplicitMatch = false;
            for (PropertyRef p : entityRef.getPropertyRefs().values())
            {
                if (p.getAlias().equals(entityExpression.getMember()) || (p.getProperty() != null && p.getProperty().getName().equals(entityExpression.getMember())))
                {
                    isExplicitMatch = true;
                    break;
                }
            }
            if (!isExplicitMatch)
            {
                for (PropertyRef p : entityRef.getComputedPropertyRefs().values())
                {
                    if (p.getAlias().equals(entityExpression.getMember()) || (p.getProperty() != null && p.getProperty().getName().equals(entityExpression.getMember())))
                    {
                        isExplicitMatch = true;
                        break;
                    }
                }
            }

            if (entityRef.getEntity().getProperty(entityExpression.getMember(), true) != null || entityRef.getComputedPropertyRefs().containsKey(entityExpression.getMember()) || isExplicitMatch)
            {
                // we found a match, so it's either the current candidate, or we need to throw an exception.
                if (candidateEntityRef != null && ((alreadyHaveExplicitMatch && isExplicitMatch) || (!alreadyHaveExplicitMatch && !isExplicitMatch)))
                {
                    throw new ParserException(
                        String.format(
                            "Ambiguous column name %s between entities %s and %s.", 
                            entityExpression.getMember(),
                            candidateEntityRef.getEntity().getFullName(), 
                            entityRef.getEntity().getFullName()));
                }
                else if (candidateEntityRef == null || (isExplicitMatch && !alreadyHaveExplicitMatch))
                {
                    candidateEntityRef = entityRef;
                }

                if (isExplicitMatch)
                {
                    alreadyHaveExplicitMatch = true;
                }
            }
        }

        if (candidateEntityRef == null)
        {
            throw new ParserException(String.format("Cannot resolve property %s", entityExpression.getMember()));
        }

        boolean referencesSubquery = candidateEntityRef instanceof SubqueryEntityRef;

        String key;
        // Here currentAlias is used as the key whether or not the source is a sub-query, unlike
        // the qualified path.
        if (currentAlias.length() > 0)
        {
        	key = this.currentAlias;
        }
        else
        {
        	key = entityExpression.getMember();
        }

        // A computed reference named by the member is taken first, so a column alias wins before
        // any lookup by key.
        PropertyRef propertyRef = candidateEntityRef.getComputedPropertyRefs().get(entityExpression.getMember());
        if (propertyRef == null)
        {
            // Alias matching always comes first here, and computed references are searched only
            // for sub-query sources.
            propertyRef = TryGetProperty(candidateEntityRef, key, entityExpression.getMember(), referencesSubquery, true);
        }
        if (propertyRef == null)
        {
            throw new ParserException(String.format("Entity %s does not contain requested property %s", candidateEntityRef.getEntity().getFullName(), entityExpression.getMember()));
        }
        if (referencesSubquery)
        {
            // Unlike the qualified path, a new wrapper is made on each call rather than cached in
            // state.
            propertyRef = new SubQueryPropertyRef(propertyRef.getAlias(), propertyRef);
        }

        entityExpression.setPropertyRef(propertyRef);
    }

    /**
     * Follows a chain of navigation properties from a source and binds the resulting reference.
     */
    private void HandleNavigationProperty(EntityExpression entityExpression, String srcEntityName, String[] rest)
    {
        EntityRef srcEntityRef = this.state.TryGetSource(srcEntityName);

        if (srcEntityRef == null)
        {
            throw new ParserException(
                String.format("Entity %s not found in FROM clause for navigation property %s", srcEntityName, entityExpression.getFullName()));
        }

        EntityType entity = srcEntityRef.getEntity();
        List<NavigationProperty> navigationProperties = new ArrayList<NavigationProperty>();
        // Each step moves to the other end of the relationship: from its source side to its
        // target, otherwise to its source, so chains can run either way. Entity types are compared
        // by identity.
        for (String navigationPropertyName : rest)
        {
            NavigationProperty navigationProperty = FindNavigationProperty(entity, navigationPropertyName);
            // A missing name yields null and this error; a name that exists but is not a
            // navigation property fails earlier in the cast inside FindNavigationProperty.
            if (navigationProperty == null)
            {
                throw new ParserException(
                    String.format("Entity %s does not contain requested navigation property %s", entity.getFullName(), navigationPropertyName));
            }

            navigationProperties.add(navigationProperty);
            if (entity == navigationProperty.getRelationship().getSource().getEntityType())
            {
                entity = navigationProperty.getRelationship().getTarget().getEntityType();
            }
            else
            {
                entity = navigationProperty.getRelationship().getSource().getEntityType();
            }
        }
        // The key joins the chain and the member with underscores: rest Nav1, Nav2 and member Name
        // give Nav1_Nav2_Name; an existing reference under that key on the source is reused.
        String alias = StringUtils.join(rest, "_") + "_" + entityExpression.getMember();
        NavigationPropertyRef navigationPropertyRef = srcEntityRef.getNavigationPropertyRefs().get(alias);
        if (navigationPropertyRef == null)
        {
            navigationPropertyRef = new NavigationPropertyRef(srcEntityRef, Arrays.asList(rest), navigationProperties);
            navigationPropertyRef.setAlias(alias);
            srcEntityRef.getNavigationPropertyRefs().put(alias, navigationPropertyRef);
        }

        entityExpression.setNavigationPropertyRef(navigationPropertyRef);
    }

    /**
     * Looks up a navigation property, unwrapping inherited properties.
     */
    private static NavigationProperty FindNavigationProperty(EntityType entity, String navPropertyName)
    {
        // A missing property returns null, since the cast passes null through; an inherited
        // property is unwrapped to its original before the cast.
        Property property = entity.getProperty(navPropertyName, true);
        NavigationProperty navProperty;
        if (property instanceof InheritedProperty) {
            Property temp = ((InheritedProperty)property).getOriginalProperty();
            navProperty = (NavigationProperty)temp;
        } else {
            navProperty = (NavigationProperty)property;
        }
        return navProperty;
    }

    /**
     * Finds a property reference by alias and by name, in the order given by matchAliasesFirst.
     */
    private static PropertyRef TryGetProperty(EntityRef entityRef, String key, String propertyName, boolean includeComputedPropertyRefs, boolean matchAliasesFirst)
    {
        // A null key is rejected before either lookup.
        if (key == null) {
            throw new IllegalArgumentException("key");
        }

        PropertyRef propertyRef;

        // Aliases first serves sub-query and unqualified lookups; name first serves qualified
        // lookups on plain entity sources, where the key may be a column alias.
        if (matchAliasesFirst)
        {
            propertyRef = TryGetPropertyByAlias(key, entityRef, includeComputedPropertyRefs);
            if (propertyRef == null)
            {
                propertyRef = TryGetPropertyByName(key, entityRef, propertyName);
            }
        }
        else
        {
            propertyRef = TryGetPropertyByName(key, entityRef, propertyName);
            if (propertyRef == null) {
                propertyRef = TryGetPropertyByAlias(key, entityRef, includeComputedPropertyRefs);
            }
        }

        return propertyRef;
    }



    /**
     * Searches the plain references, then the computed ones when asked, for an alias equal to key;
     * the first match in map iteration order wins, and null means none.
     */
    private static PropertyRef TryGetPropertyByAlias(String key, EntityRef entityRef, boolean includeComputedPropertyRefs)
    {
        Iterator<PropertyRef> it = entityRef.getPropertyRefs().values().iterator();
        while(it.hasNext())
        {
            PropertyRef definedPropertyRef = it.next();
            if (definedPropertyRef.getAlias().equals(key))
            {
                return definedPropertyRef;
            }
        }
        if (includeComputedPropertyRefs)
        {
            it = entityRef.getComputedPropertyRefs().values().iterator();
            while(it.hasNext())
            {
                PropertyRef definedPropertyRef = it.next();
                if (definedPropertyRef.getAlias().equals(key))
                {
                    return definedPropertyRef;
                }
            }
        }
        return null;
    }

    /**
     * Returns the reference for the named property under key, registering a new one
     * (with a numeric suffix on the key if it is taken) when none matches.
     */
    private static PropertyRef TryGetPropertyByName(String key, EntityRef entityRef, String propertyName)
    {
        // A reference without an entity type has no schema properties to match, so null is
        // returned.
        if (entityRef.getEntity() != null)
        {
            Property property = entityRef.getEntity().getProperty(propertyName, true);
            if (property != null)
            {
                // The reference already stored under key is reused only if it points to this same
                // property.
                PropertyRef propertyRef = entityRef.getPropertyRefs().get(key);
                if (propertyRef == null || !propertyRef.getProperty().equals(property))
                {
                    propertyRef = new PropertyRef(property, entityRef.getEntity().getFullName() + "." + propertyName);
                    // If key is taken by a reference to another property a numeric suffix is
                    // added: with N and N1 taken the new reference is stored as N2.
                    if (entityRef.getPropertyRefs().containsKey(key)) {
                        int suffix;
                        for (suffix = 1; entityRef.getPropertyRefs().containsKey(key + suffix); ++suffix);
                        key = key + suffix;
                    }

                    // Alias, output name and map key are all the final key, and the parent link
                    // lets column aliasing re-key the reference later.
                    propertyRef.setAlias(key);
                    propertyRef.setOutputName(key);
                    propertyRef.setParent(entityRef);
                    entityRef.getPropertyRefs().put(key, propertyRef);
                }
                return propertyRef;
            }
        }
        return null;
    }
}

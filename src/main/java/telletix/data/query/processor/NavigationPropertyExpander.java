/*
 * Rewrites a parsed select statement so that dotted navigation-property references turn into LEFT
 * joins against the related entities, with each reference rebound to a property of the joined
 * entity. The duplicating visitor sends each dotted entity name found outside a source to
 * handleNavigationProperty, which registers target EntityRefs in the shared PreProcessorState and
 * queues joins in additionalJoins through the hosting or references handlers. The FROM clause is
 * visited after every other clause, so it can merge the queued joins into its join list in
 * dependency order. When a queued join depends on an existing join, addJoin wraps the two in a
 * subquery, records the renamed columns in propertyAliases and sets mustCleanAndRestart, which
 * makes the statement pass through ExpressionRewriter and Process flag the state for restart.
 * Nested select statements are expanded by a separate instance bound to that subquery's own state.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ComputedPropertyRef;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JoinType;
import telletix.data.entity.ast.NavigationPropertyRef;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.ReturnClause;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithClause;
import telletix.data.entity.schemamodel.EndType;
import telletix.data.entity.schemamodel.NavigationProperty;
import telletix.data.entity.schemamodel.PrimaryKeyMappingElement;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.RelationshipEnd;
import telletix.data.entity.utility.StringUtil;
import telletix.data.query.ParserException;
import telletix.lang.InvalidOperationException;
import telletix.util.IterableUtils;
import telletix.util.ListUtils;
import telletix.util.Predicate;

/**
 * 
 * Navigation properties are denoted by a "." in the EntityExpression. When parsed, these expressions yield the raw 
 * entity name, but set a -NavigationPropertyRef- reference in the expression object with the relevant information.
 * 
 */
public class NavigationPropertyExpander extends ParseTreeDuplicator implements IPreProcessorStep {
	
    /**
     * Per-statement preprocessing state: set for the length of Process, or fixed by the private
     * constructor for a subquery instance, and cleared to null once Process finishes.
     */
    private PreProcessorState state;
    /**
     * True while the outermost statement's clauses are being visited, so any SelectStatement met
     * during that time is treated as a subquery and handed to a separate expander.
     */
    private boolean processingSelect = false;
    /**
     * True while a SourceExpression is being visited, so that entity names in FROM and JOIN
     * sources are not read as navigation paths.
     */
    private boolean inSource = false;
    /**
     * Joins produced by the relationship handlers; each handler looks for a matching entry before
     * adding one, and Visit(FromClause) merges the list into the statement's joins.
     */
    private List<JoinClause> additionalJoins = new ArrayList<JoinClause>();
    /**
     * Set by addJoin when a join had to be pushed into a subquery, and copied up from subquery
     * expanders; it triggers the alias rewrite and the restart flag.
     */
    private boolean mustCleanAndRestart;
    /**
     * Keyed by PropertyRef object identity rather than equals, so only the exact PropertyRef
     * instances moved into a subquery are redirected to the subquery's outer alias and new column
     * name.
     */
    private final Map<PropertyRef, EntityExpression> propertyAliases = new IdentityHashMap<PropertyRef, EntityExpression>();
    
    /**
     * Public constructor for use as a preprocessor step; the state arrives with each Process call.
     */
    public NavigationPropertyExpander() {
    }
    
    /**
     * Used only for subqueries, where the state comes from the parent state's subquery map and
     * stays bound for the life of this instance.
     */
    private NavigationPropertyExpander(PreProcessorState state) {
        if (state == null) throw new IllegalArgumentException("state is null");
        
        this.state = state;
    }
    
    /**
     * Runs the expansion over the whole statement; the state is held in a field only during the
     * traversal so that the visitor methods can reach it.
     */
    @Override
    public SelectStatement Process(SelectStatement selectStatement, PreProcessorState state) {
        if (selectStatement == null) throw new IllegalArgumentException("selectStatement");
        if (state == null) throw new IllegalArgumentException("state is null");
        
        this.state = state;
        SelectStatement expandedStatement = (SelectStatement)selectStatement.accept(this);
        this.state = null;
        // When a join was moved into a subquery, the result is duplicated again with
        // ParseTreeDuplicatorNoState and the state is flagged for restart so the rewritten tree is
        // processed again.
        if(mustCleanAndRestart){
            expandedStatement = (SelectStatement)expandedStatement.accept(new ParseTreeDuplicatorNoState());
            state.setRestart(true);
        }
        return expandedStatement;
    }
    
    /**
     * Only the first SelectStatement reached is treated as the top-level statement; any later one
     * is a subquery.
     */
    public SwqlExpression Visit(SelectStatement statement) {
        if (processingSelect) {
            // The subquery's state is looked up by the statement's tag, so each nested statement
            // gets its own sources and joins rather than sharing this instance's additionalJoins.
            PreProcessorState subQueryProcessingState = state.getSubQueries().get(statement.getTag());
            NavigationPropertyExpander subQueryExpander = new NavigationPropertyExpander(subQueryProcessingState); 
            SelectStatement subquery = (SelectStatement)statement.accept(subQueryExpander); 
            // A restart needed anywhere in a subquery has to reach the top-level Process, so the
            // flag is copied up.
            if(subQueryExpander.mustCleanAndRestart){
                mustCleanAndRestart = true;
            }
            return subquery;
        }
         
        // Set before the clauses are visited so that subqueries inside them are delegated instead
        // of reusing this instance's fields.
        processingSelect = true;
        
        SelectClause selectClause = (SelectClause)statement.getSelectClause().accept(this);
        WhereClause whereClause = null;
        if (statement.getWhereClause() != null)
            whereClause = (WhereClause)statement.getWhereClause().accept(this);
        GroupByClause groupByClause = null;
        if (statement.getGroupBy() != null) 
        	groupByClause = (GroupByClause)statement.getGroupBy().accept(this);
        OrderByClause orderByClause = null;
        if (statement.getOrderBy() != null) 
        	orderByClause = (OrderByClause)statement.getOrderBy().accept(this);
        ReturnClause returnClause = null;
        if(statement.getReturn() != null)
        	returnClause = (ReturnClause)statement.getReturn().accept(this);
        List<UnionClause> unions = null;
        if (statement.getUnions() != null)
        {
            unions = new ArrayList<UnionClause>();
            for (UnionClause union : statement.getUnions()) {
                unions.add((UnionClause)union.accept(this));
            }
        }
        List<WithClause> withs = null;
        if (statement.getWiths() != null)
        {
            withs = new ArrayList<WithClause>();
            for (WithClause with : statement.getWiths()) {
                withs.add((WithClause)with.accept(this));
            }
        }
        // The FROM clause must be visited after every other clause: navigation properties found in
        // select, where, group by, order by, return, union and with clauses queue their joins in
        // additionalJoins, and only then can the FROM clause add them.
        FromClause fromClause = (FromClause)statement.getFromClause().accept(this);
        SelectStatement clone = new SelectStatement(selectClause, fromClause, whereClause, groupByClause, orderByClause, unions, withs, returnClause, statement.getTag());
        // After a join was wrapped in a subquery, every expression bound to a moved PropertyRef
        // must point at the subquery's column alias, which ExpressionRewriter does using
        // propertyAliases.
        if (this.mustCleanAndRestart)
        	clone = (SelectStatement) clone.accept(new ExpressionRewriter());
        // Reset so that a later top-level statement visited by this instance is handled as top
        // level again.
        processingSelect = false;
        return clone;
    }
    
    /**
     * Rebuilds the FROM clause from duplicated sources and joins, then places each queued
     * navigation join among them.
     */
    public SwqlExpression Visit(FromClause from) {
        List<SourceExpression> sources = new ArrayList<SourceExpression>();
        for (SourceExpression source : from.getSources()) {
            sources.add((SourceExpression)source.accept(this));
        }

        List<JoinClause> joins = new ArrayList<JoinClause>();
        for (JoinClause joinClause : from.getJoins()) {
            joins.add((JoinClause)joinClause.accept(this));
        }

        // A queued join is skipped when an existing join prints to exactly the same text, so a
        // join written explicitly in the query is not added twice.
        for(JoinClause join : additionalJoins){
            boolean found = false;
            for(JoinClause existingJoin :  joins){
                if(StringUtils.equals(existingJoin.toString(), join.toString())){
                    found = true;
                    break;
                }
            }
            if(!found)
                addJoin(sources, joins, join);
        }        
        return new FromClause(sources, joins);        
    }
    
    /**
     * Places a join so that every entity its ON expression references is defined before it. The
     * dependencies left after removing the join's own source and all FROM sources decide the
     * position: with none left it goes first, otherwise it goes right after the earliest existing
     * join at which the last dependency is satisfied. For example, with source A, joins [J1 on A.x
     * = B.y] and a new join on B.z = C.w, the remaining set {B} empties at J1, so the new join
     * goes at index 1. If dependencies remain after the loop, the join is not added.
     */
    private void addJoin(List<SourceExpression> sources, List<JoinClause> joins, JoinClause currentJoin){
        List<EntityRef> referencedEntities = EntityRefFinder.findEntityRefs(currentJoin.getOnExpression());
        referencedEntities.remove(currentJoin.getSource().getEntityRef());
        for(SourceExpression source : sources){
            referencedEntities.remove(source.getEntityRef());
        }
        if(referencedEntities.isEmpty()){ 
            joins.add(0, currentJoin); 
            return;
        }
        for (int index = 0; index < joins.size(); index++) {
            JoinClause joinClause = joins.get(index);
            // If an existing join's ON expression already refers to the new join's source, placing
            // the new join after it is impossible, so the existing join's source becomes a
            // subquery that contains both joins.
            if(EntityRefFinder.findEntityRefs(joinClause.getOnExpression()).contains(currentJoin.getSource().getEntityRef()))
            { 
                // create a top level subquery
                List<ColumnExpression> columns = new ArrayList<ColumnExpression>();
                // Each property of the two sources gets a fresh column alias from this manager, so
                // columns with the same name from both entities cannot clash inside the subquery.
                AliasManager aliasManager = new AliasManager("nav");                
                // Each property is selected as parentAlias.property under its new alias, and is
                // mapped to existingJoinAlias.newAlias so that outer references can be redirected
                // by ExpressionRewriter.
                for(PropertyRef prop : IterableUtils.concat(joinClause.getSource().getEntityRef().getPropertyRefs().values(), currentJoin.getSource().getEntityRef().getPropertyRefs().values())) {
                    String alias = aliasManager.Next();
                    columns.add(new ColumnExpression(new EntityExpression(prop.getParent().getAlias(), prop.getProperty().getName()), alias));                    
                    propertyAliases.put(prop, new EntityExpression(joinClause.getSource().getAlias(), alias));
                }                
                // The subquery selects from the existing join's source joined with the new join.
                SelectStatement subquery = new SelectStatement(new SelectClause(columns), new FromClause(Arrays.asList(joinClause.getSource()), Arrays.asList(currentJoin)));
                SwqlExpression stripped = subquery.accept(new ParseTreeDuplicatorNoState());
                // The replacement keeps the existing join's alias, join type and ON expression, so
                // the outer query still joins on the same alias, now backed by the subquery.
                joins.set(index, new JoinClause(new SourceExpression(stripped, joinClause.getSource().getAlias()), joinClause.getType(), joinClause.getOnExpression()));        
                this.mustCleanAndRestart = true;                
                return;
            }            
            referencedEntities.remove(joinClause.getSource().getEntityRef());
            if(referencedEntities.isEmpty())
            { 
                joins.add(index + 1, currentJoin); 
                return;
            }
        }   
    }
    
    /**
     * The flag is reset in finally so that an exception thrown while visiting a source cannot
     * leave later entity expressions ignored.
     */
    public SwqlExpression Visit(SourceExpression source) {
        inSource = true;
        try {
            return super.Visit(source);
        } finally {
            inSource = false;
        }

    }

    /**
     * Only expressions outside sources, with an entity part that contains a dot, are expanded. For
     * example "N.Interfaces" splits into "N" and "Interfaces". Any further hops are carried by the
     * bound NavigationPropertyRef rather than by more split parts.
     */
    public SwqlExpression Visit(EntityExpression entityExpression) {
        if(inSource) return super.Visit(entityExpression);
        if (!entityExpression.isEntityDefined()) return super.Visit(entityExpression);

        String[] parts = StringUtils.split(entityExpression.getEntity(), '.');
        if (parts.length < 2) return super.Visit(entityExpression);

        // A dotted expression must not already be bound to a property, since expansion binds it to
        // a new PropertyRef on the target entity.
        if (entityExpression.getPropertyRef() != null) throw new ParserException("entity expression already has a property reference");
        
        return handleNavigationProperty(entityExpression, parts[0], parts[1], null);
    }
    
    /**
     * For a computed column that is not a plain entity expression, checks that its navigation
     * properties come from a single entity and registers the column as a computed property on that
     * entity.
     */
    public SwqlExpression Visit(ColumnExpression column) {
    	ColumnExpression clone = (ColumnExpression)super.Visit(column);
    	
    	if (clone.getExpression().getExpressionKind() != ExpressionKind.Entity) {
    		List<EntityExpression> navigationProperties = NavigationPropertyFinder.FindNavigationProperties(clone.getExpression());
	    	if (navigationProperties.size() > 0) {
	    		EntityRef entity = null;
	    		for(EntityExpression navigationProperty : navigationProperties) {
	    			// Parents are compared by reference, so two different EntityRef instances
	    			// count as different entities even when they share an entity type.
	    			if (entity != null && entity != navigationProperty.getPropertyRef().getParent())
	    				throw new ParserException("An expression part of a column selector cannot reference navigation properties from two different entities.");
	    			entity = navigationProperty.getPropertyRef().getParent();
	    		}
	    		
	    		// The computed property is named after the column alias and parented to the root
	    		// entity, while it is stored in the computed map of the entity reached by
	    		// navigation.
	    		ComputedPropertyRef computedProperty = new ComputedPropertyRef(column.getAlias());
	    		computedProperty.setOutputName(column.getAlias());
	    		computedProperty.setParent(this.state.getRootEntity());
	    		clone.setPropertyRef(computedProperty);
	    		
	    		// A column alias already registered on that entity is accepted only when its
	    		// identity matches; the same alias for a different property throws.
	    		PropertyRef propertyRef = entity.getComputedPropertyRefs().get(clone.getAlias());
	    		if (propertyRef == null) {
	    			entity.getComputedPropertyRefs().put(clone.getAlias(), (ComputedPropertyRef)clone.getPropertyRef());
	    		} else if (!StringUtils.equals(propertyRef.getIdentity(), clone.getPropertyRef().getIdentity())) {
	    			throw new ParserException(String.format(
	    					"Duplicate alias '%s' for two different properties: %s, %s", 
	    					clone.getAlias(), propertyRef.getIdentity(), clone.getPropertyRef().getIdentity()));
	    		}
	    	}
    	}
    	
    	return clone;
    }
    
    /**
     * Expands one hop of a navigation chain and recurses until the last hop, which yields an
     * expression bound to a property of the final target. navPropChainKey is null on the first
     * call and then grows with each hop, so that different paths to the same entity type get
     * separate joins.
     */
    private EntityExpression handleNavigationProperty(EntityExpression entityExpression, String srcEntityName, String navigationPropertyName, String navPropChainKey) {
        if (entityExpression.getNavigationPropertyRef() == null) 
            throw new InvalidOperationException(String.format("Navigation property %s should be bound", entityExpression.getFullName()));

        EntityRef srcEntityRef = state.TryGetSource(srcEntityName);
        if (srcEntityRef == null) 
            throw new InvalidOperationException(String.format("Could not find source %s in the list of sources", srcEntityName));

        // Only the first navigation property of the remaining chain is handled at this level; the
        // rest are passed on to the recursive call.
        NavigationProperty navigationProperty = entityExpression.getNavigationPropertyRef().getNavigationProperties().iterator().next();

        // Decides which relationship end belongs to the entity being navigated from, since
        // navigation can run in either direction.
        EndInfo endInfo = getSourceAndTargetEnd(srcEntityRef, navigationProperty);
        		
        if (StringUtil.isNullOrEmpty(navPropChainKey)) navPropChainKey = srcEntityName + "." + navigationProperty.getName();

        // The target's alias joins the chain key and the relationship identity, with every dot
        // replaced by an underscore. For example "N.Interfaces" with identity R gives
        // "N_Interfaces_R", so repeated uses of the same path reuse one EntityRef and one join.
        String sourceKey = (navPropChainKey + "_" + navigationProperty.getRelationship().getIdentity()).replace('.', '_');
        EntityRef targetEntityRef = state.TryGetSource(sourceKey);
        if (targetEntityRef == null) {
            targetEntityRef = new EntityRef(endInfo.Target.getEntityType());
            targetEntityRef.setAlias(sourceKey);
            state.AddSource(sourceKey, targetEntityRef);
        }

        // The first target linked under a navigation name is kept on the source entity; later
        // calls leave it unchanged.
        if(!srcEntityRef.getLinkedEntities().containsKey(navigationPropertyName)){
            srcEntityRef.getLinkedEntities().put(navigationPropertyName, targetEntityRef);                        
        }
        // Records, for each generated alias, which source and navigation name it came from; a
        // later call with the same alias overwrites the entry.
        state.getNavigationLinks().put(sourceKey, new String[] { srcEntityName, navigationPropertyName });

        String alias = entityExpression.getNavigationPropertyRef().getAlias();
        // Only the two listed relationship base types are expanded; any other throws.
        if (!navigationProperty.getRelationship().getBaseTypeName().equals("System.Reference")
                && !navigationProperty.getRelationship().getBaseTypeName().equals("System.Hosting"))
        {
            throw new InvalidOperationException(String.format("Unsupported relationship type %s", navigationProperty.getRelationship().getBaseTypeName()));
        }
        
        // When both ends have primary key mappings, the relationship goes through a relationship
        // entity and needs two joins; otherwise it is joined directly through a foreign key.
        if ( endInfo.Source.getPrimaryKeyMappings().count() > 0
        		&& endInfo.Target.getPrimaryKeyMappings().count() > 0
        )
        	handleReferencesRelationship(srcEntityRef, targetEntityRef, navigationProperty, endInfo.Source, endInfo.Target);
        else 
        	handleHostingRelationship(srcEntityRef, targetEntityRef, endInfo.Source, endInfo.Target);
        
        // A count of one means this is the last hop, so the member is resolved as a property of
        // the target entity.
        if (IterableUtils.count(entityExpression.getNavigationPropertyRef().getNavigationProperties()) == 1) {  // last navigation property
            Property targetProperty = endInfo.Target.getEntityType().getProperty(entityExpression.getMember(), true);
            if (targetProperty == null) 
                throw new ParserException(String.format("Property %s not found on target of navigation property %s.%s",
                		entityExpression.getMember(), 
                		srcEntityName, 
                		navigationPropertyName));

            // PropertyRefs on the target are stored under the navigation alias, so a second
            // reference with the same alias reuses the same instance, which propertyAliases and
            // identity comparisons depend on.
            PropertyRef propertyRef = targetEntityRef.getPropertyRefs().get(alias);
            if (propertyRef == null) {
            	// For example alias "N_Interfaces_R" and member "Caption" give
            	// "N_Interfaces_R.Caption".
            	String qualifiedName = String.format("%s.%s", targetEntityRef.getAlias(), entityExpression.getMember());

            	// The alias of the PropertyRef is what might be specified in the input entity expression 
            	propertyRef = new PropertyRef(targetProperty, qualifiedName);
            	propertyRef.setAlias(alias);
            	propertyRef.setOutputName(entityExpression.getNavigationPropertyRef().getOutputName());

            	targetEntityRef.getPropertyRefs().put(alias, propertyRef);
            	propertyRef.setParent(targetEntityRef);
            }

            // The EntityExpression is always printed out as "alias.property"
            EntityExpression newExpression = new EntityExpression(String.format(
            		"%s.%s", 
            		targetEntityRef.getAlias(), 
            		propertyRef.getProperty().getName()));
            newExpression.setPropertyRef(propertyRef);
            newExpression.setNavigationPropertyRef(entityExpression.getNavigationPropertyRef());
            return newExpression;
        } else {
            // Drill down the navigation property chain
            // Reference chain
        	NavigationPropertyRef oneLevelDeeperNavPropRef = new NavigationPropertyRef(
        			targetEntityRef, 
        			IterableUtils.skip(entityExpression.getNavigationPropertyRef().getNames(), 1), 
                    IterableUtils.skip(entityExpression.getNavigationPropertyRef().getNavigationProperties(), 1));
        	oneLevelDeeperNavPropRef.setOutputName(entityExpression.getNavigationPropertyRef().getOutputName());
        	oneLevelDeeperNavPropRef.setAlias(alias);
        	
            // The EntityExpression gets output, so we create our transitioned
            // NavigationProretyRef as new EntityExpression.
            EntityExpression oneLessNavPropExpression = new EntityExpression(targetEntityRef.getAlias() + "." + StringUtils.join(oneLevelDeeperNavPropRef.getNames().iterator(), "."), entityExpression.getMember());
            oneLessNavPropExpression.setNavigationPropertyRef(oneLevelDeeperNavPropRef);

            // Recurses with the target alias as the source name, so the next hop's source is found
            // in the state under the alias registered above, and the chain key grows by the next
            // name, for example "N.Interfaces.Node".
            return handleNavigationProperty(oneLessNavPropExpression, targetEntityRef.getAlias(), IterableUtils.first(oneLevelDeeperNavPropRef.getNames()), navPropChainKey + "." + IterableUtils.first(oneLevelDeeperNavPropRef.getNames()));
        }
    }
    
    /**
     * Queues a single direct LEFT join to the target entity, matched by full entity name together
     * with alias, so each navigation path adds at most one join.
     */
    private void handleHostingRelationship(EntityRef srcEntityRef, EntityRef targetEntityRef, RelationshipEnd sourceEnd, RelationshipEnd targetEnd) {
        // Handle hosting relationship
    	JoinClause joinClause = ListUtils.find(
    			this.additionalJoins, 
    			new Predicate<JoinClause>() {
			@Override
			public boolean evaluate(JoinClause item) {
				return item.getSource().getEntityRef().getEntity().getFullName()
						.equals(targetEntityRef.getEntity().getFullName()) &&
					   item.getSource().getEntityRef().getAlias()
					   		.equals(targetEntityRef.getAlias());
			}
		}, null);
        
        if (joinClause == null) {
            SourceExpression joinSourceExpression = new SourceExpression(new EntityExpression(targetEntityRef.getEntity().getFullName()), targetEntityRef.getAlias());
            joinSourceExpression.setEntityRef(targetEntityRef);

            SwqlExpression onExpression;
            // The ON expression always compares the side holding the foreign key with the side
            // holding the primary key; the end type tells which EntityRef plays which role.
            if (sourceEnd.getEndType() == EndType.Source)
        		onExpression = createHostingOnExpression(srcEntityRef, targetEntityRef, sourceEnd);
            else
        		onExpression = createHostingOnExpression(targetEntityRef, srcEntityRef, targetEnd);
            
            if (onExpression == null) 
            	throw new InvalidOperationException("The ON binary expression is null");
            
            // LEFT join, so rows of the source entity with no related target are kept.
            joinClause = new JoinClause(joinSourceExpression, JoinType.Left, onExpression);
            additionalJoins.add(joinClause);
        }

    }
    
    /**
     * Builds foreign.fk = primary.pk for each primary key mapping, combined left-deep with And.
     * For example two mappings give ((f.a = p.x) And (f.b = p.y)). Returns null when there are no
     * mappings, which the caller treats as an error.
     */
    private SwqlExpression createHostingOnExpression(EntityRef primaryEntityRef, EntityRef foreignEntityRef, RelationshipEnd enumerationSource) {
    	BinaryExpression onExpression = null;
        for (PrimaryKeyMappingElement fk :enumerationSource.getPrimaryKeyMappings())
        {
        	String leftName = String.format("%s.%s", foreignEntityRef.getAlias(), fk.getForeignKeyName());
        	EntityExpression left = new EntityExpression(leftName);
        	// An existing PropertyRef for the key property is reused; otherwise one is created and
        	// registered on the EntityRef under the property's name.
        	PropertyRef leftPropertyRef = foreignEntityRef.tryGetReferencedProperty(fk.getForeignKey().getProperty());
        	if (leftPropertyRef == null) {
            	leftPropertyRef = new PropertyRef(
            			fk.getForeignKey().getProperty(), 
            			leftName);
            	leftPropertyRef.setOutputName(fk.getForeignKey().getProperty().getName());
            	leftPropertyRef.setAlias(fk.getForeignKey().getProperty().getName());
            	leftPropertyRef.setParent(foreignEntityRef);
            	foreignEntityRef.getPropertyRefs().put(fk.getForeignKey().getProperty().getName(), leftPropertyRef);
        	}
        	left.setPropertyRef(leftPropertyRef);
        	
        	String rightName = String.format("%s.%s", primaryEntityRef.getAlias(), fk.getPrimaryKeyName());
        	EntityExpression right = new EntityExpression(rightName);
        	// The primary-key PropertyRef is also reused when present, otherwise created from the
        	// end's entity type and registered under the primary key name.
        	PropertyRef rightPropertyRef = primaryEntityRef.tryGetReferencedProperty(fk.getPrimaryKey().getProperty());
        	if (rightPropertyRef == null) {
            	rightPropertyRef = new PropertyRef(
            			enumerationSource.getEntityType().getProperty(fk.getPrimaryKeyName(), true), 
            			rightName);
            	rightPropertyRef.setOutputName(fk.getPrimaryKeyName());
            	rightPropertyRef.setAlias(fk.getPrimaryKeyName());
            	rightPropertyRef.setParent(primaryEntityRef);
            	primaryEntityRef.getPropertyRefs().put(fk.getPrimaryKeyName(), rightPropertyRef);
        	}
        	right.setPropertyRef(rightPropertyRef);
		
        	BinaryExpression joinOnExpression = new BinaryExpression(
        			ExpressionKind.Equal, 
        			left, 
        			right);
        	if (onExpression == null)
        		onExpression = joinOnExpression;
        	else
        		onExpression = new BinaryExpression(ExpressionKind.And, onExpression, joinOnExpression);
        }
        return onExpression;
    }
    
    /**
     * Joins through a relationship entity in two steps: the relationship entity is joined to the
     * source on relation.fk = source.pk, then the target is joined on target.pk = relation.fk.
     * This order matters because the target join's ON expression refers to the relationship
     * entity's alias.
     */
    private void handleReferencesRelationship(
            EntityRef srcEntityRef,
            EntityRef targetEntityRef, 
            NavigationProperty navigationProperty,
            RelationshipEnd sourceEnd,
            RelationshipEnd targetEnd)
    {
    	// One EntityRef per relationship entity name is shared across all navigation that uses
    	// that relationship.
    	EntityRef relationEntityRef = this.getOrCreateEntity(navigationProperty);
    	// Foreign-key PropertyRefs for both ends are registered on the relationship entity under
    	// their foreign-key names; when both ends use the same name, the first registration is
    	// kept.
    	for (PrimaryKeyMappingElement fk : sourceEnd.getPrimaryKeyMappings()) {
    		String sourceForeignKeyQName = String.format(
    				"%s.%s", 
    				navigationProperty.getRelationship().getName(), 
    				fk.getForeignKeyName());
    		if (!relationEntityRef.getPropertyRefs().containsKey(fk.getForeignKeyName())) {
            	PropertyRef sourceForeignKeyRef = new PropertyRef(
            			fk.getForeignKey().getProperty(), 
            			sourceForeignKeyQName);
            	sourceForeignKeyRef.setOutputName(fk.getForeignKeyName());
            	sourceForeignKeyRef.setAlias(fk.getForeignKeyName());
            	sourceForeignKeyRef.setParent(relationEntityRef);
            	relationEntityRef.getPropertyRefs().put(fk.getForeignKeyName(), sourceForeignKeyRef);
    		}
        }
        for (PrimaryKeyMappingElement fk : targetEnd.getPrimaryKeyMappings()) {
        	String targetForeignKeyQName = String.format(
        			"%s.%s", 
        			navigationProperty.getRelationship().getName(), 
        			fk.getForeignKeyName());
        	if (!relationEntityRef.getPropertyRefs().containsKey(fk.getForeignKeyName())) {
            	PropertyRef targetForeignKeyRef = new PropertyRef(
            			fk.getForeignKey().getProperty(), 
            			targetForeignKeyQName);
            	targetForeignKeyRef.setOutputName(fk.getForeignKeyName());
            	targetForeignKeyRef.setAlias(fk.getForeignKeyName());
            	targetForeignKeyRef.setParent(relationEntityRef);
            	relationEntityRef.getPropertyRefs().put(fk.getForeignKeyName(), targetForeignKeyRef);
        	}
        }

        // only have one relationship join expression for a relationship table
        // a relationship table can be linked into a query multiple times, but we only get its fields once
        JoinClause joinClause = ListUtils.find(
        		this.additionalJoins, 
        		new Predicate<JoinClause>() {
			@Override
			public boolean evaluate(JoinClause item) {
				return item.getSource().getEntityRef().getEntity().getFullName()
						.equals(relationEntityRef.getEntity().getFullName());
			}
		}, 
        		null);
        if (joinClause == null)
        {
            // This join's alias is the relationship entity's short name rather than a per-path
            // key, so it is found by full entity name and added only once however many paths use
            // it.
            SourceExpression joinSourceExpression = new SourceExpression(new EntityExpression(relationEntityRef.getEntity().getFullName()), relationEntityRef.getEntity().getName());
            joinSourceExpression.setEntityRef(relationEntityRef);

            // now we create the compound join condition for our join with the relationship table
            BinaryExpression onExpression = null; {
	            for (PrimaryKeyMappingElement fk : sourceEnd.getPrimaryKeyMappings())
	            {
	                EntityExpression left = new EntityExpression(
	                		String.format("%s.%s", relationEntityRef.getEntity().getName(), fk.getForeignKeyName()));
	                // The relationship-side PropertyRef is created fresh for this ON expression
	                // and parented to the relationship entity without being added to its property
	                // map.
	                left.setPropertyRef(new PropertyRef(
	                		fk.getForeignKey().getProperty(), 
	                		left.getFullName()));
	                left.getPropertyRef().setOutputName(fk.getForeignKeyName());
	                left.getPropertyRef().setAlias(fk.getForeignKeyName());
	                left.getPropertyRef().setParent(relationEntityRef);

	                EntityExpression right = new EntityExpression(
	                		String.format("%s.%s", srcEntityRef.getAlias(), fk.getPrimaryKeyName()));
	                // The source's primary-key PropertyRef is reused when it exists, otherwise
	                // created and registered under the primary key name.
	                PropertyRef rightPropertyRef = srcEntityRef.tryGetReferencedProperty(fk.getPrimaryKey().getProperty());
	                if (rightPropertyRef == null) {
	                	rightPropertyRef = new PropertyRef(
	                			srcEntityRef.getEntity().getProperty(fk.getPrimaryKeyName(), true), 
	                			right.getFullName());
	                	rightPropertyRef.setOutputName(fk.getPrimaryKeyName());
	                	rightPropertyRef.setAlias(fk.getPrimaryKeyName());
	                	rightPropertyRef.setParent(srcEntityRef);
	                	srcEntityRef.getPropertyRefs().put(fk.getPrimaryKeyName(), rightPropertyRef);
        			}
                    right.setPropertyRef(rightPropertyRef);

	                BinaryExpression joinOnExpression = new BinaryExpression(
	                		ExpressionKind.Equal, 
	                		left, 
	                		right);
	                if (onExpression == null)
	                    onExpression = joinOnExpression;
	                else
	                    onExpression = new BinaryExpression(ExpressionKind.And, onExpression, joinOnExpression);
	            }
	            
	            if (onExpression == null) 
	            	throw new InvalidOperationException("The ON binary expression is null");
            }
            
	        joinClause = new JoinClause(joinSourceExpression, JoinType.Left, onExpression);
            additionalJoins.add(joinClause);
        }
        // get the join expression between the target entity and the relationship table
        
        joinClause = ListUtils.find(this.additionalJoins, new Predicate<JoinClause>() {
			@Override
			public boolean evaluate(JoinClause item) {
				return item.getSource().getEntityRef().getAlias()
					.equals(targetEntityRef.getAlias());
			}
		}, null);
        if (joinClause == null) {
            SourceExpression joinSourceExpression = new SourceExpression(new EntityExpression(targetEntityRef.getEntity().getFullName()), targetEntityRef.getAlias());
            joinSourceExpression.setEntityRef(targetEntityRef);

            // now we finally create the compound join condition
            BinaryExpression onExpression = null;
            {
                for (PrimaryKeyMappingElement pkm : targetEnd.getPrimaryKeyMappings())
                {
                    // The target's primary-key PropertyRef is reused if present, otherwise created
                    // and registered on the target under the primary key name.
                    EntityExpression left = new EntityExpression(String.format("%s.%s", targetEntityRef.getAlias(), pkm.getPrimaryKeyName()));
                    PropertyRef leftPropertyRef = targetEntityRef.tryGetReferencedProperty(pkm.getPrimaryKey().getProperty());
                    if (leftPropertyRef == null) {
                    	leftPropertyRef = new PropertyRef(
                    			targetEntityRef.getEntity().getProperty(pkm.getPrimaryKeyName(), true), 
                    			left.getFullName());
                    	leftPropertyRef.setOutputName(pkm.getPrimaryKeyName());
                    	leftPropertyRef.setAlias(pkm.getPrimaryKeyName());
                    	leftPropertyRef.setParent(targetEntityRef);
                    	targetEntityRef.getPropertyRefs().put(pkm.getPrimaryKeyName(), leftPropertyRef);
            		}
                    left.setPropertyRef(leftPropertyRef);

                    // This side points at the relationship entity's alias, which equals its short
                    // name because the EntityRef was created without setting an alias; the alias
                    // used for the relationship join above is the same short name.
                    EntityExpression right = new EntityExpression(String.format("%s.%s", relationEntityRef.getAlias(), pkm.getForeignKeyName()));
                    right.setPropertyRef(new PropertyRef(
                    		pkm.getForeignKey().getProperty(), 
                    		right.getFullName()));
                    right.getPropertyRef().setOutputName(pkm.getForeignKeyName());
                    right.getPropertyRef().setAlias(pkm.getForeignKeyName());
                    right.getPropertyRef().setParent(relationEntityRef);

                    BinaryExpression joinOnExpression = new BinaryExpression(ExpressionKind.Equal, left, right);
                    if (onExpression == null)
                        onExpression = joinOnExpression;
                    else
                        onExpression = new BinaryExpression(ExpressionKind.And, onExpression, joinOnExpression);
                }
            
            	if (onExpression == null) 
            		throw new InvalidOperationException("Join ON expression is null");
            }

            joinClause = new JoinClause(joinSourceExpression, JoinType.Left, onExpression);
            this.additionalJoins.add(joinClause);
        }        
    }

    /**
     * The relationship entity is registered in the state by its short name, so later calls for the
     * same relationship return the same EntityRef.
     */
    private EntityRef getOrCreateEntity(NavigationProperty navigationProperty) {
        EntityRef relationEntityRef = state.TryGetSource(navigationProperty.getRelationship().getEntity().getName());
        if (relationEntityRef == null) {
            relationEntityRef = new EntityRef(navigationProperty.getRelationship().getEntity());
            state.AddSource(navigationProperty.getRelationship().getEntity().getName(), relationEntityRef);
        }
        return relationEntityRef;
    }

    /**
     * Runs after a join was moved into a subquery and replaces each expression whose PropertyRef
     * instance was recorded in propertyAliases with the recorded outerAlias.column expression; all
     * other nodes are duplicated unchanged.
     */
    private final class ExpressionRewriter extends ParseTreeDuplicator {
        public SwqlExpression Visit(EntityExpression entityExpression) {
            EntityExpression alias = propertyAliases.get(entityExpression.getPropertyRef());
            if (alias != null) {
                return new EntityExpression(alias);
            }
            
            return super.Visit(entityExpression);
        }
    }
    
    /**
     * The two relationship ends seen from the entity being navigated from: Source is that entity's
     * end and Target is the end being reached.
     */
    class EndInfo {
    	public RelationshipEnd Source;
    	public RelationshipEnd Target;
    }
    
    /**
     * If the entity is a subclass of the relationship's source type the ends keep their order;
     * otherwise it must be a subclass of the target type and the ends are swapped; if it is
     * neither, this throws.
     */
    private EndInfo getSourceAndTargetEnd(
    		EntityRef entityRef,
    		NavigationProperty navigationProperty) {
    	EndInfo endInfo = new EndInfo();
        if (entityRef.getEntity().isSubclassOf(navigationProperty.getRelationship().getSource().getEntityType())) {
        	endInfo.Source = navigationProperty.getRelationship().getSource();
        	endInfo.Target = navigationProperty.getRelationship().getTarget();
        } else {
        	if (!entityRef.getEntity().isSubclassOf(navigationProperty.getRelationship().getTarget().getEntityType()))
        		throw new ParserException(String.format(
                    "%s is neither the source or target entity for navigation property %s", 
                    entityRef.getEntity().getFullName(),
                    navigationProperty.getName()));
        	
        	endInfo.Source = navigationProperty.getRelationship().getTarget();
        	endInfo.Target = navigationProperty.getRelationship().getSource();
        }
        return endInfo;
    }
    
}

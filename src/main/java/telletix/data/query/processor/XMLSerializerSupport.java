/*
 * Only for queries that return XML in Auto format, this walks and duplicates the parse tree so
 * each SELECT clause also outputs the keys of the entities it reads, flagged as XML serializer
 * keys. Entities are gathered from FROM sources and from properties referenced inside columns.
 * Keys that the user already selected are recorded in a set and flagged in place. When a select
 * clause is visited, every other key of a gathered entity gets a property ref and, unless a
 * matching column exists, a new column with an internal "XmlKey" alias. Subquery sources and
 * subquery root entities are skipped, and any other return form is returned untouched.
 */
package telletix.data.query.processor;

import java.util.HashSet;

import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.ReturnFormat;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SubqueryEntityRef;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.XmlReturnClause;
import telletix.data.entity.schemamodel.InheritedProperty;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.PropertyReference;
import telletix.lang.ArgumentNullException;
import telletix.util.ListUtils;
import telletix.util.Predicate;

/**
 * This class adds in support of the XmlSerializationKey property of PropertyRef
 */
public class XMLSerializerSupport extends ParseTreeDuplicator implements IPreProcessorStep
{

    /**
     * Needed during visiting to generate internal aliases and to find subquery root entities;
     * cleared after a processed select.
     */
    private PreProcessorState state;

    /**
     * Instance-level sets; entities holds those of the select statement being visited (see
     * Visit(SelectStatement)), while keys is never cleared, so reuse carries it over.
     */
    private HashSet<EntityRef> entities = new HashSet<EntityRef>();

    /**
     * Key properties already selected by the user; the select-clause loop consumes matching
     * entries so those keys aren't added twice.
     */
    private HashSet<Property> keys = new HashSet<Property>();

    /**
     * Limits key detection in Visit(EntityExpression) to expressions inside projected columns.
     */
    private boolean inColumnExpression = false;

    @Override
    public SelectStatement Process(SelectStatement select, PreProcessorState state)
    {
        if (select == null)
        {
            throw new ArgumentNullException("select");
        }

        if (state == null)
        {
            throw new ArgumentNullException("state");
        }

        this.state = state;

        // The cast is reached only after the kind check confirms a ReturnXml clause.
        if (select.getReturn() != null && select.getReturn().getExpressionKind() == ExpressionKind.ReturnXml
                && ((XmlReturnClause) select.getReturn()).getFormat() == ReturnFormat.Auto)
        {
            SelectStatement clone = (SelectStatement) select.accept(this);

            this.state = null;
            return clone;
        }

        // Non-XML or non-Auto queries come back as the same object, not a copy.
        return select;
    }


    /**
     * This is a one pass analysis and evaluate algorithm
     * For each entity, we add the keys as columns if they are not already present
     *
     * Additional properties within the projection will retain their non-xml serialization behavior
     */

    @Override
    public SwqlExpression Visit(SelectStatement statement)
    {
        // A union branch or subquery adds keys for its own entities only, not for the outer ones.
        HashSet<EntityRef> outer = entities;
        // Each statement starts with an empty set so its keys come only from its own sources and
        // columns; the outer set is put back afterwards.
        entities = new HashSet<EntityRef>();
        SwqlExpression clone = super.Visit(statement);
        entities = outer;
        return clone;
    }

    @Override
    public SwqlExpression Visit(SourceExpression from)
    {
        SourceExpression clone = (SourceExpression) super.Visit(from);
        // Every FROM source contributes its entity, including subquery sources that the
        // select-clause loop later skips.
        entities.add(clone.getEntityRef());
        return clone;
    }

    @Override
    public SwqlExpression Visit(SelectClause select)
    {
        // Visited first, so entity expressions in the columns have already recorded user-selected
        // keys and their entities.
        SelectClause clone = (SelectClause) super.Visit(select);

        for (EntityRef entityRef : entities)
        {
            // Subquery sources and entities that are roots of subqueries are skipped; their keys
            // are not added to this select, which can't reach them.
            if (entityRef instanceof SubqueryEntityRef || isDefinedInSubquery(entityRef.getAlias()))
            {
                continue;
            }

            for (PropertyReference keyProperty : entityRef.getEntity().GetAllKeys())
            {
                // remove returning true means the user already selected this key; the entry is
                // consumed and nothing is added. For example, selecting n.ID leaves no extra
                // column for ID.
                if (!keys.remove(keyProperty.getProperty()))
                {
                    // The alias is generated before the search for an existing column, so one is
                    // used up even when no column is added.
                    final String alias = state.GenerateInternalAlias("XmlKey");
                    // Reusing an existing ref means the key flag also marks a property the query
                    // already references.
                    final PropertyRef propertyRef = getOrCreatePropertyRef(entityRef, keyProperty, alias);
                    propertyRef.setUseAsXmlSerializerKey(true);

                    // Check for existing column expression for the property
                    ColumnExpression existingKeyColumn = ListUtils.find(clone.getColumns(), new Predicate<ColumnExpression>()
                    {
                        @Override
                        public boolean evaluate(ColumnExpression item)
                        {
                            // Matches an entity column whose property ref has the same identity as
                            // the key's ref.
                            return item.getExpression().getExpressionKind() == ExpressionKind.Entity
                                    && item.getPropertyRef().getIdentity().equals(propertyRef.getIdentity());
                        }
                    }, null);
                    if (existingKeyColumn == null)
                    {
                        // The expression text is "alias.Property", such as "n.ID".
                        EntityExpression entityExpression = new EntityExpression(String.format("%s.%s",
                                entityRef.getAlias(), keyProperty.getProperty().getName()));
                        entityExpression.setPropertyRef(propertyRef);

                        ColumnExpression columnExpression = new ColumnExpression(entityExpression, alias);
                        clone.AddColumn(columnExpression);
                    }
                }
            }
        }

        return clone;
    }

    private PropertyRef getOrCreatePropertyRef(EntityRef entityRef, PropertyReference keyProperty, String alias)
    {
        // Looked up by property name; a new ref is stored in the same map so later lookups return
        // it.
        PropertyRef propertyRef = entityRef.getPropertyRefs().get(keyProperty.getProperty().getName());
        if (propertyRef == null)
        {
            propertyRef = new PropertyRef(keyProperty.getProperty(), keyProperty.getProperty().getName());
            propertyRef.setOutputName(alias);
            propertyRef.setAlias(alias);
            propertyRef.setParent(entityRef);
            entityRef.getPropertyRefs().put(keyProperty.getProperty().getName(), propertyRef);
            propertyRef.setSupportsXmlSerializer(true);
        }
        return propertyRef;
    }

    @Override
    public SwqlExpression Visit(ColumnExpression column)
    {
        try
        {
            inColumnExpression = true;
            ColumnExpression clone = (ColumnExpression) super.Visit(column);
            return clone;
        }
        finally
        {
            // Reset in finally so expressions after a failed column aren't treated as projected.
            inColumnExpression = false;
        }
    }

    @Override
    public SwqlExpression Visit(EntityExpression entityExpression)
    {
        EntityExpression clone = (EntityExpression) super.Visit(entityExpression);

        if (inColumnExpression)
        {
            // Unresolved expressions have no entity or property to record.
            if (clone.getPropertyRef() == null)
            {
                return clone;
            }

            // An entity seen only through a projected column still gets its keys added.
            entities.add(clone.getPropertyRef().getParent());

            // If the user has explicitly added a key, it should not be re-added
            Property property = clone.getPropertyRef().getProperty();
            if (property.isKey())
            {
                // Inherited properties are reduced to the original so the same key reached through
                // a base or derived type compares equal.
                property = property instanceof InheritedProperty ? ((InheritedProperty) property).getOriginalProperty()
                        : property;
                // add returns false for a key already recorded, so only the first occurrence sets
                // the flag here.
                if (keys.add(property))
                {
                    clone.getPropertyRef().setUseAsXmlSerializerKey(true);
                }
            }
        }
        return clone;
    }

    private boolean isDefinedInSubquery(String alias)
    {
        // True when the alias names the root entity of any subquery of the current state.
        for (PreProcessorState value : state.getSubQueries().values())
        {
            if (value.getRootEntity() != null && value.getRootEntity().getAlias().equals(alias))
            {
                return true;
            }
        }

        return false;
    }
}

package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.ExpressionListExpression;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SubQueryPropertyRef;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.PrimaryKeyMappingElement;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.Relationship;
import telletix.data.entity.utility.StringUtil;
import telletix.data.entity.utility.TypeHelper;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.QueryExecutionContext;
import telletix.lang.ArgumentNullException;
import telletix.util.Func;
import telletix.util.IterableUtils;

public class UriPropertyExpander extends ParseTreeDuplicator implements IPreProcessorStep
{

	/**
	 * Bound for one Process call on the public instance, or for the whole life of a subquery
	 * expander; Visit(SelectStatement) reads its subquery map.
	 */
	private PreProcessorState state;

	// Set once a reference to the .Uri property has been replaced
	// with the Uri replacement expression
	private boolean didReplaceUriProperty = false;

	/**
	 * Leaves state null; Process supplies it before any visiting starts.
	 */
	public UriPropertyExpander()
	{
	}

	// Used for subqueries
	private UriPropertyExpander(PreProcessorState state)
	{
		// A subquery tag with no entry in the parent's subquery map arrives here as null and fails
		// at this check.
		if (state == null)
		{
			throw new ArgumentNullException("state");
		}
		this.state = state;
	}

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

		// Must be set before accept, because nested selects look up their subquery state through
		// this field.
		this.state = state;

		SelectStatement expandedSelect = (SelectStatement) select.accept(this);

		if (this.didReplaceUriProperty)
		{
			// Only runs when some Uri reference or a subquery's Uri reference was replaced;
			// otherwise the visited tree is returned as it is and no restart is requested.
			ParseTreeDuplicatorNoState cleaner = new ParseTreeDuplicatorNoState();
			expandedSelect = (SelectStatement) expandedSelect.accept(cleaner);
			state.setRestart(true);
		}
		// Cleared so the instance keeps no state between calls; each Process call sets it again.
		this.state = null;

		return expandedSelect;
	}

	/**
	 * True while the outermost statement this instance visits is being walked, so any
	 * SelectStatement met then is a nested one.
	 */
	private boolean processingSelect;
	/**
	 * True only inside a FROM source; Visit(EntityExpression) skips both of its rewrites while it
	 * is set.
	 */
	private boolean processingSource;

	// Overridden to handle sub queries
	@Override
	public SwqlExpression Visit(SelectStatement statement)
	{
		if (this.processingSelect) // Is subquery
		{
			// Subquery states are keyed by the statement's tag, so the nested statement must carry
			// the tag its state was stored under.
			PreProcessorState subQueryProcessingState = this.state.getSubQueries().get(
					statement.getTag());

			UriPropertyExpander subQueryExpander = new UriPropertyExpander(subQueryProcessingState);

			SelectStatement subquery = (SelectStatement) statement.accept(subQueryExpander);

			// Propagated upward so Process runs the cleanup and restart even when only a subquery
			// changed.
			if (subQueryExpander.didReplaceUriProperty)
				this.didReplaceUriProperty = true;

			return subquery;
		}

		this.processingSelect = true;

		try
		{
			return super.Visit(statement);
		}
		finally
		{
			// Reset in finally so a failed visit can't leave later statements treated as
			// subqueries.
			this.processingSelect = false;
		}
	}

	@Override
	public SwqlExpression Visit(SourceExpression sourceExpression)
	{
		try
		{
			// Allow us to keep "Uri" properties if they're in 'FROM'
			this.processingSource = true;
			return super.Visit(sourceExpression);
		}
		finally
		{
			this.processingSource = false;
		}
	}

	// Rewrites = and IN comparisons involving Uri values
	@Override
	public SwqlExpression Visit(BinaryExpression binary)
	{
		// Counts only when a side is an EntityExpression whose resolved property type maps to
		// TypeInformation.Uri.
		if (binary.getExpressionKind() == ExpressionKind.Equal
				&& (IsUriType(binary.getLeft()) || IsUriType(binary.getRight()))) // ==
		{
			// Both sides are visited first, so a bare .Uri reference on either side is expanded
			// before it is compared.
			return MakeUriEqualsExpression(binary.getLeft().accept(this), binary.getRight().accept(this));
		}
		else if (binary.getExpressionKind() == ExpressionKind.In && IsUriType(binary.getLeft()))
		{
			// Only literal lists are rewritten; any other right-hand side of IN falls through to
			// super.Visit.
			if (binary.getRight().getExpressionKind() == ExpressionKind.List)
			{
				ExpressionListExpression list = (ExpressionListExpression) binary.getRight();
				// Visited once; the same left node object is shared by every equality in the
				// chain.
				SwqlExpression leftUri = binary.getLeft().accept(this);
				SwqlExpression current = null;
				for (SwqlExpression expressionItem : list.getExpressions())
				{
					SwqlExpression uriExpr = MakeUriEqualsExpression(leftUri, expressionItem);
					// Folds left to right: u IN ('a','b','c') becomes ((u = 'a') OR (u = 'b')) OR
					// (u = 'c'). An empty list leaves current null, and null is returned.
					current = current != null ? new BinaryExpression(ExpressionKind.Or, current, uriExpr) : uriExpr;
				}
				return current;
			}
		}

		return super.Visit(binary);
	}

	/*
	 * Rebuild the binary expression
	 */
	private SwqlExpression MakeUriEqualsExpression(SwqlExpression left, SwqlExpression right)
	{
		return new BinaryExpression(ExpressionKind.Equal, left, right);
	}

	/*
	 * Is this expression a uri expression?
	 */
	private static Boolean IsUriType(SwqlExpression expression)
	{
		PropertyRef propertyRef = null;
		if (expression instanceof EntityExpression)
			propertyRef = ((EntityExpression) expression).getPropertyRef();
		return propertyRef != null && propertyRef.getProperty() != null
				&& TypeHelper.getDataType(propertyRef.getProperty().getTypeName()) == TypeInformation.Uri;
	}

	/*
	 * Visits entity expressions and replaces references to .Uri
	 */
	@Override
	public SwqlExpression Visit(EntityExpression entityExpression)
	{
		// Children are duplicated first; both rewrites below work on the clone.
		EntityExpression clone = (EntityExpression) super.Visit(entityExpression);

		// Applies outside FROM, for a resolved, non-subquery property whose name is "Uri" in any
		// letter case.
		if (!this.processingSource && clone.getPropertyRef() != null && clone.getPropertyRef().getProperty() != null
				&& !(clone.getPropertyRef() instanceof SubQueryPropertyRef)
				&& clone.getPropertyRef().getProperty().getName().equalsIgnoreCase("Uri"))
		{
			Iterable<String> keyNames = getAllKeys(clone.getPropertyRef().getParent().getEntity());
			// An entity with no keys on itself or any base type keeps its .Uri reference, and the
			// flag stays unset.
			if (!IterableUtils.any(keyNames))
			{
				return clone;
			}

			// Replace Uri reference with a concatenation of "toString" calls
			// on all the key fields.
			// For hosted entities the Uri is built on the Uri of the host
			// entity reached through the host relationship.

			Relationship relationship = clone.getPropertyRef().getParent().getEntity().getHostRelationship();

			List<Object> items = new ArrayList<Object>(); // string objects are
															// treated as a raw
															// string, otherwise
															// it's an
															// expression

			if (relationship == null)
			{
				items.add("swis://./" + QueryExecutionContext.getCurrent().getEndpointName() + "/"
						+ clone.getPropertyRef().getProperty().getParent().getFullName());
			}
			else // relationship exists...
			{
				// Output the uri of the host expression
				String hostNavProperty = entityExpression.getPropertyRef().getParent().getAlias() + "."
						+ relationship.getTarget().getPropertyName();

				// This new node is itself a .Uri reference on the host navigation path; it is not
				// expanded during this visit.
				items.add(new EntityExpression(hostNavProperty, "Uri"));
				items.add("/" + relationship.getSource().getPropertyName());

				// remove keys provided by the host entity
				keyNames = IterableUtils.except(keyNames,
						IterableUtils.select(relationship.getSource().getPrimaryKeyMappings(),
								new Func<PrimaryKeyMappingElement, String>()
								{
									@Override
									public String process(PrimaryKeyMappingElement item)
									{
										// Foreign key names from the host mapping are dropped so
										// that only the keys not supplied through the host follow
										// the host's Uri.
										return item.getForeignKeyName();
									}
								}));
			}

			boolean first = true;

			for (String key : keyNames)
			{
				// With keys ID and Name and no host, the parts are "/ID=", toString(x.ID),
				// ",Name=", toString(x.Name).
				items.add((first ? "/" : ",") + key + "=");
				// An explicit entity prefix on the expression wins; otherwise the owning entity's
				// alias is used.
				String alias = StringUtil.isNullOrEmpty(entityExpression.getEntity()) ? entityExpression
						.getPropertyRef().getParent().getAlias() : entityExpression.getEntity();
				EntityExpression entityExpr = new EntityExpression(alias, key);
				items.add(new FunctionCallExpression("toString", entityExpr));
				first = false;
			}

			this.didReplaceUriProperty = true;

			// Items always holds at least the prefix entry, so makeStringConcatExpression never
			// gets an empty list.
			return makeStringConcatExpression(items);
		}

		// Second rewrite: a resolved property written without an entity prefix is rebuilt with the
		// owning alias in front, keeping its property ref, navigation ref and result type.
		if (!this.processingSource && clone.getPropertyRef() != null && clone.getPropertyRef().getProperty() != null
				&& !clone.isEntityDefined() /* don't rewrite GroupBy */)
		{
			EntityExpression tmpExpression = new EntityExpression(clone.getPropertyRef().getParent().getAlias(),
					clone.getFullName());

			// Copy internal state
			tmpExpression.setPropertyRef(clone.getPropertyRef());
			tmpExpression.setNavigationPropertyRef(clone.getNavigationPropertyRef());
			tmpExpression.setResultType(clone.getResultType());

			return tmpExpression;
		}

		return clone;
	}

	/**
	 * Recurses through base types until null; base-type keys are passed to union before the type's
	 * own keys.
	 */
	private static Iterable<String> getAllKeys(EntityType type)
	{
		if (type == null)
		{
			return new ArrayList<String>();
		}
		return IterableUtils.union(getAllKeys(type.getBaseType()), IterableUtils.select(type.getKeys(),
				new Func<Property, String>()
				{
					@Override
					public String process(Property item)
					{
						return item.getName();
					}
				}));
	}

	private static SwqlExpression makeStringConcatExpression(List<Object> expressions)
	{
		// Assumes a non-empty list; the only caller always adds a first item.
		SwqlExpression root = makeStringExpression(expressions.get(0));

		for (int i = 1; i < expressions.size(); i++)
		{
			// Builds a left-nested chain: items a, b, c give (a + b) + c.
			root = new BinaryExpression(ExpressionKind.Plus, root, makeStringExpression(expressions.get(i)));
		}
		return root;
	}

	private static SwqlExpression makeStringExpression(Object expression)
	{
		// Raw strings become string constants; anything else must already be a SwqlExpression or
		// the cast fails.
		if (expression instanceof String)
		{
			return new ConstantExpression(ValueType.String, (String) expression);
		}
		return (SwqlExpression) expression;
	}
}

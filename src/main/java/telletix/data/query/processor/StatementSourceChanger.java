/*
 * Copies a select statement through the duplicator base class, swapping the entity name of one
 * chosen source and optionally dropping union clauses. Visit(SourceExpression) raises inSource
 * while the target source is copied, and Visit(EntityExpression) reads that flag to replace the
 * copied entity with the new name.
 */
package telletix.data.query.processor;

import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnionClause;
import telletix.lang.ArgumentException;
import telletix.lang.ArgumentNullException;

public class StatementSourceChanger extends ParseTreeDuplicatorNoState {

	private boolean inSource = false;
	private EntityRef findEntityRef;
	private String replacementEntityName;
	private final boolean dropUnions;

	private StatementSourceChanger(EntityRef findEntityRef,
			String replacementEntityName, boolean dropUnions) {
		this.findEntityRef = findEntityRef;
		this.replacementEntityName = replacementEntityName;
		this.dropUnions = dropUnions;
	}

	public static SelectStatement ChangeSource(SelectStatement selectStatement,
			EntityRef findEntityRef, String replacementEntityName, boolean dropUnions) {
		if (selectStatement == null) {
			throw new ArgumentNullException("selectStatement");
		}
		if (findEntityRef == null) {
			throw new ArgumentNullException("findEntityRef");
		}
		if (replacementEntityName == null) {
			throw new ArgumentNullException("replacementEntityName");
		}

		StatementSourceChanger changer = new StatementSourceChanger(
				findEntityRef, replacementEntityName, dropUnions);
		SelectStatement changedSelectStatement = (SelectStatement) selectStatement
				.accept(changer);

		return changedSelectStatement;
	}

	@Override
	public SwqlExpression Visit(SourceExpression source) {
		try {
			// The comparison is by reference, so a different EntityRef that is equal to the target
			// is not matched.
			inSource = source.getEntityRef() == findEntityRef;

			// Every source visited must have an alias, including sources that are not the target.
			if (!source.getAliasDefined()) {
				throw new ArgumentException(
						"Expected Alias to be defined on the source expression");
			}

			SourceExpression clone = (SourceExpression) super
					.Visit(source);

			return clone;
		} finally {
			inSource = false;
		}
	}

	@Override
	public SwqlExpression Visit(EntityExpression entityExpression) {
		EntityExpression cloneEntityExpression = (EntityExpression) super
				.Visit(entityExpression);

		if (inSource) {
			// The replacement is built from the name alone, and the clone made above is discarded.
			cloneEntityExpression = new EntityExpression(
					replacementEntityName);
		}

		return cloneEntityExpression;
	}

	@Override
	public SwqlExpression Visit(UnionClause unionClause) {
	    // When dropUnions is true, the visitor returns null instead of a copy of the union clause.
	    return dropUnions ? null : super.Visit(unionClause);
	}
}

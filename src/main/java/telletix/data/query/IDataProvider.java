/*
 * Declares the contract a data source fulfils: producing tuples for an entity, for a select or for
 * a filtered entity, translating type names, and describing the functions it supports and whether
 * those functions or its tables can be passed through.
 */
package telletix.data.query;

import java.util.Collection;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.schemamodel.ISchemaProvider;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.expressions.Expression;

public interface IDataProvider extends ISchemaProvider {
    Iterable<Tuple> createRelation(EntityRef entity);

    Iterable<Tuple> createRelation(SelectStatement select, Collection<FieldMetadata> fields);

    boolean entitySupportsFilters(EntityRef entity);

    Iterable<Tuple> createFilteredRelation(EntityRef entity, Expression filter);

    boolean tableSupportPassThrough(String tableName);

    boolean getSupportsPassThrough();

    TypeInformation translateType(String typeName);

    Iterable<String> getSupportedFunctions();

    /**
     * FunctionHelper calls this for names the catalog maps to this provider and returns the answer
     * unchanged.
     */
    TypeInformation getFunctionReturnType(String functionName);

    boolean doesFunctionSupportPassThrough(String functionName);

    Expression makeFunctionExpression(String functionName, Iterable<Expression> arguments);

}

/*
 * Works out the return type of a function call while a query is parsed. Built-in names are looked
 * up first in a fixed, case-insensitive table of evaluators. Names absent from that table go to
 * whichever data provider the catalog assigns, and a ParserException reports a name that neither
 * knows. Aggregates are resolved from the table alone.
 */
package telletix.data.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import telletix.data.entity.utility.TypeInformation;

public final class FunctionHelper {
    // TODO add a ton of functions
    // SWQL has functions like "ToUtc"
    private static final Map<String, FunctionReturnTypeEvaluator> simpleFunctionMap;
    static {
        // CASE_INSENSITIVE_ORDER lets "max" and "MAX" find the Max entry, and the unmodifiable
        // wrapper rejects any later put, so the table is fixed once the class is loaded.
        simpleFunctionMap = Collections.unmodifiableMap(new TreeMap<String, FunctionReturnTypeEvaluator>(String.CASE_INSENSITIVE_ORDER) {
            // The anonymous subclass inherits TreeMap's Serializable, so it declares its own
            // version id.
            private static final long serialVersionUID = 1L;

            {
                put("ToUtc", new FixedReturnTypeEvaluator(TypeInformation.DateTime));
                put("GetDate", new FixedReturnTypeEvaluator(TypeInformation.DateTime));
                put("DatePart", new FixedReturnTypeEvaluator(TypeInformation.Int32));
                // IsNull, Max, Min, Abs and Sum take the type of their first argument, so Max over
                // an Int64 column yields Int64.
                put("IsNull", new FirstArgumentReturnTypeEvaluator());

                put("Max", new FirstArgumentReturnTypeEvaluator());
                put("Count", new FixedReturnTypeEvaluator(TypeInformation.Int32));
                put("Avg", new FixedReturnTypeEvaluator(TypeInformation.Double));
                put("Min", new FirstArgumentReturnTypeEvaluator());
                put("Abs", new FirstArgumentReturnTypeEvaluator());

                put("Sum", new FirstArgumentReturnTypeEvaluator());
                put("ToString", new FixedReturnTypeEvaluator(TypeInformation.String));
                put("Lower", new FixedReturnTypeEvaluator(TypeInformation.String));

                put("SplitStringToArray", new FixedReturnTypeEvaluator(TypeInformation.StringArray));
            }
        });
    }

    /**
     * The catalog is consulted only when the built-in table has no entry, so a provider cannot
     * override a built-in name.
     */
    public static TypeInformation GetFunctionReturnType(String functionName, Iterable<TypeInformation> arguments, IDataProviderCatalog catalog) {
        FunctionReturnTypeEvaluator returnTypeEvaluator = simpleFunctionMap.get(functionName);
        if (returnTypeEvaluator != null) {
            return returnTypeEvaluator.EvaluateReturnType(functionName, arguments);
        }

        String providerName = catalog.tryGetDataProviderForFunction(functionName);
        if (providerName != null) {
            IDataProvider provider = catalog.tryGetDataProvider(providerName);
            return provider.getFunctionReturnType(functionName);
        }

        throw new ParserException(String.format("Function %s not found", functionName));
    }

    /**
     * Wraps the single argument type in a one-element list so the same evaluators can serve
     * aggregates; Avg returns Double whatever the argument is, while Sum returns the argument's
     * own type.
     */
    public static TypeInformation GetAggregateFunctionReturnType(String functionName, TypeInformation argument) {
        FunctionReturnTypeEvaluator returnTypeEvaluator = simpleFunctionMap.get(functionName);
        if (returnTypeEvaluator != null) {
            return returnTypeEvaluator.EvaluateReturnType(functionName, Arrays.asList(argument));
        }
        throw new ParserException(String.format("Aggregate function %s not found", functionName));
    }

    static abstract class FunctionReturnTypeEvaluator {
        public abstract TypeInformation EvaluateReturnType(String functionName, Iterable<TypeInformation> arguments);
    }

    static class FixedReturnTypeEvaluator extends FunctionReturnTypeEvaluator {

        TypeInformation typeInformation;

        public FixedReturnTypeEvaluator(TypeInformation typeInformation) {
            this.typeInformation = typeInformation;
        }

        @Override
        public TypeInformation EvaluateReturnType(String functionName, Iterable<TypeInformation> arguments) {
            return typeInformation;
        }

    }
    /**
     * Throws a ParserException when the call has no arguments, since there is then no type to pass
     * through.
     */
    static class FirstArgumentReturnTypeEvaluator extends FunctionReturnTypeEvaluator {
        @Override
        public TypeInformation EvaluateReturnType(String functionName, Iterable<TypeInformation> arguments) {
            Iterator<TypeInformation> iterator = arguments.iterator();
            if (iterator.hasNext()) {
                return iterator.next();
            }
            throw new ParserException(String.format("Expecting at least 1 argument for function %s", functionName));
        }
    }
}

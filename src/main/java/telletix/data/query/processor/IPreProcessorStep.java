package telletix.data.query.processor;

import telletix.data.entity.ast.SelectStatement;

/// <summary>
/// A processing step applied to a select statement.
/// </summary>
public interface IPreProcessorStep {
    /// <summary>
    /// Process the select statement with the given logic.
    /// </summary>
    /// <param name="select">select statement to process</param>
    /// <param name="state">state object from query preprocessor</param>
    /// <returns>select statement</returns>
    SelectStatement Process(SelectStatement select, PreProcessorState state);
}

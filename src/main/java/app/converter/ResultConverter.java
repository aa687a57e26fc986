/*
 * Turns a CheckResult into a String by returning whatever its getData() gives, unchanged.
 */
package app.converter;

import check.CheckResult;
import convert.Converter;

public class ResultConverter implements Converter<CheckResult, String> {
    @Override
    public String convert(CheckResult checkResult) throws Exception {
        return checkResult.getData();
    }
}

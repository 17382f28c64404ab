/*
 * Header block of the report. It holds the run status, the processing date, the access log and
 * error log files examined, the requested and actual periods, the analysis level, and the attack
 * and ModSecurity totals. Dates and periods are kept as preformatted strings, so no date
 * conversion is done during marshalling. Elements are written in the order of propOrder, not the
 * order the fields are declared.
 */
package jp.go.mellavex.ilogscanner.xmlreport.entity;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SummaryType", propOrder = { "status", "processingDate",
        "targetFile", "targetErrorLogFile", "specifiedPeriod", "targetPeriod",
        "errorLogTargetPeriod", "analysisLevel", "attackCountTotal",
        "modSecCountTotal" })
public class Summary {

    @XmlElement(name = "Status", required = true)
    public String status;

    // The sample program never sets this field, so it stays null there.
    @XmlElement(name = "ProcessingDate", required = true)
    public String processingDate;

    @XmlElement(name = "TargetFile")
    public String targetFile;

    @XmlElement(name = "TargetErrorLogFile")
    public String targetErrorLogFile;

    // A preformatted range string; the sample uses the form of a start date, a dash, and an end
    // date.
    @XmlElement(name = "SpecifiedPeriod", required = true)
    public String specifiedPeriod;

    @XmlElement(name = "TargetPeriod")
    public String targetPeriod;

    // Kept apart from targetPeriod, so the error log and the access log can each cover their own
    // range.
    @XmlElement(name = "ErrorLogTargetPeriod")
    public String errorLogTargetPeriod;

    @XmlElement(name = "AnalysisLevel")
    public String analysisLevel;

    // Integer rather than int, so an unset total stays null instead of defaulting to zero.
    @XmlElement(name = "AttackCountTotal", required = true)
    public Integer attackCountTotal;

    // The sample sets only attackCountTotal and leaves this total unset.
    @XmlElement(name = "ModSecCountTotal", required = true)
    public Integer modSecCountTotal;
}

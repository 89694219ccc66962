package com.lanrarix.addressing.finalist.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Finalist engine, which cannot be had here. Every option is kept by name; only the
 * maximum of candidates, the casing and the parsed input address change what is returned.
 */
public class DefaultPreferences implements Preferences {

    private final Map<String, Object> options = new HashMap<>();

    @Override
    public int getMaxReturnedCandidates() {
        return (Integer) options.getOrDefault("MaxReturnedCandidates", 1);
    }

    @Override
    public CandidateCase getCasing() {
        return (CandidateCase) options.get("Casing");
    }

    @Override
    public boolean isReturnParsedInputAddress() {
        return Boolean.TRUE.equals(options.get("ReturnParsedInputAddress"));
    }

    @Override
    public Object get(String option) {
        return options.get(option);
    }

    public void setMaxReturnedCandidates(Integer value) { options.put("MaxReturnedCandidates", value); }
    public void setCasing(CandidateCase value) { options.put("Casing", value); }
    public void setReturnParsedInputAddress(boolean value) { options.put("ReturnParsedInputAddress", value); }
    public void setDPVIndicator(boolean value) { options.put("DPVIndicator", value); }
    public void setLACSLinkIndicator(boolean value) { options.put("LACSLinkIndicator", value); }
    public void setSuiteLinkIndicator(boolean value) { options.put("SuiteLinkIndicator", value); }
    public void setDPVCMRA(boolean value) { options.put("DPVCMRA", value); }
    public void setDPVPBSA(boolean value) { options.put("DPVPBSA", value); }
    public void setDPVNoStat(boolean value) { options.put("DPVNoStat", value); }
    public void setDPVTieBreak(boolean value) { options.put("DPVTieBreak", value); }
    public void setDPVVacant(boolean value) { options.put("DPVVacant", value); }
    public void setDPVDNA(boolean value) { options.put("DPVDNA", value); }
    public void setDPVThrowback(boolean value) { options.put("DPVThrowback", value); }
    public void setDPVNSL(boolean value) { options.put("DPVNSL", value); }
    public void setDPVNDD(boolean value) { options.put("DPVNDD", value); }
    public void setDPV(String value) { options.put("DPV", value); }
    public void setReturn_SLK_Secondary(String value) { options.put("Return_SLK_Secondary", value); }
    public void setReturnResultCodes(boolean value) { options.put("ReturnResultCodes", value); }
    public void setVMDatablock(boolean value) { options.put("VMDatablock", value); }
    public void setEarlyWarningSystem(boolean value) { options.put("EarlyWarningSystem", value); }
    public void setResidentialDeliveryIndicator(boolean value) { options.put("ResidentialDeliveryIndicator", value); }
    public void setMailerAddress(String value) { options.put("MailerAddress", value); }
    public void setMailerAddress2(String value) { options.put("MailerAddress2", value); }
    public void setMailerAddress3(String value) { options.put("MailerAddress3", value); }
    public void setMailerAddress4(String value) { options.put("MailerAddress4", value); }
    public void setMailerCityLine(String value) { options.put("MailerCityLine", value); }
    public void setMailerName(String value) { options.put("MailerName", value); }
    public void setR777Deliverable(boolean value) { options.put("R777Deliverable", value); }
    public void setRemoveNoiseChars(boolean value) { options.put("RemoveNoiseChars", value); }
    public void setReturn_Alias_Street(String value) { options.put("Return_Alias_Street", value); }
    public void setReturnInputFirm(boolean value) { options.put("ReturnInputFirm", value); }
    public void setStandAlonePMB(boolean value) { options.put("StandAlonePMB", value); }
    public void setStandAloneUnit(boolean value) { options.put("StandAloneUnit", value); }
    public void setLog_Level(String value) { options.put("Log_Level", value); }
    public void setAssignPreciselyID(boolean value) { options.put("AssignPreciselyID", value); }
}

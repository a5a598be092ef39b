/*
 * JPA entity for lead_rules that orders rules by priority and decides whether a rule matches a
 * query's destination name. isApplicable tests that name against the rule's destination, state and
 * country lists in turn, each a pipe-separated string, through case-insensitive substring matching
 * in checkList. main builds a sample rule and prints whether it matches a sample query.
 */
package com.melvolix.content.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "lead_rules")
public class LeadRule implements Serializable, Comparable<LeadRule> {

  private static final long serialVersionUID = 1644785581729365893L;

  private int ruleId;
  private String ruleName;
  private String destinationList;
  private String stateList;
  private String countryList;
  private int agentId;
  private int priority;

  @GeneratedValue(strategy = GenerationType.AUTO)
  @Column(name = "rule_id", updatable = true, insertable = true)
  @Id
  public int getRuleId() {
    return ruleId;
  }

  public void setRuleId(int ruleId) {
    this.ruleId = ruleId;
  }

  @Column(name = "rule_name", updatable = true, insertable = true)
  public String getRuleName() {
    return ruleName;
  }

  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  @Column(name = "destination_list", updatable = true, insertable = true)
  public String getDestinationList() {
    return destinationList;
  }

  public void setDestinationList(String destinationList) {
    this.destinationList = destinationList;
  }

  @Column(name = "state_list", updatable = true, insertable = true)
  public String getStateList() {
    return stateList;
  }

  public void setStateList(String stateList) {
    this.stateList = stateList;
  }

  @Column(name = "country_list", updatable = true, insertable = true)
  public String getCountryList() {
    return countryList;
  }

  public void setCountryList(String countryList) {
    this.countryList = countryList;
  }

  @Column(name = "agent_id", updatable = true, insertable = true)
  public int getAgentId() {
    return agentId;
  }

  public void setAgentId(int agentId) {
    this.agentId = agentId;
  }

  @Column(name = "priority", updatable = true, insertable = true)
  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  /**
   * Subtracting this priority from the other's sorts larger priorities first: with this at 5 and
   * the other at 2 the result is 2 - 5 = -3, so the rule with 5 comes first.
   */
  @Override
  public int compareTo(LeadRule leadRule) {
    return leadRule.getPriority() - this.getPriority();
  }

  // true when the name contains any of the pipe-separated entries, ignoring case
  private boolean checkList(String name, String destinationList) {

    // Null or empty names, null lists and lists of two characters or fewer all count as no match,
    // so a rule with blank lists never applies.
    if (name == null || name.equals("") || destinationList == null || destinationList == ""
        || destinationList.length() <= 2) {
      return false;
    }

    String[] split = destinationList.split("\\|");
    // A list made only of pipes, such as "|||", splits to an empty array because split drops
    // trailing empty strings, so it matches nothing.
    if (split.length <= 0) {
      return false;
    }
    for (String t : split) {
      // Matching is by substring, not whole word: the entry "kerala" matches "Varkala, Kerala".
      if (name.toLowerCase().contains(t.toLowerCase())) {
        return true;
      }
    }
    return false;


  }

  public boolean isApplicable(AffiliatePackageQuery affiliatePackageQuery) {
    String destinationName = affiliatePackageQuery.getDestinationName();
    String destinationList = this.getDestinationList();
    String stateList = this.getStateList();
    String countryList = this.getCountryList();
    // Lists are tried in the order destination, state, country, and || skips the later checks once
    // one matches.
    boolean check = checkList(destinationName, destinationList);
    check = check || checkList(destinationName, stateList);
    check = check || checkList(destinationName, countryList);
    return check;
  }

  /**
   * Sample run: "himachal pradesh" is not contained in "varkala, kerala", and the empty state and
   * country lists are too short, so it prints false.
   */
  public static void main(String[] args) {
    LeadRule testRule = new LeadRule();
    testRule.setDestinationList("himachal pradesh");
    testRule.setStateList("");
    testRule.setCountryList("");

    AffiliatePackageQuery test = new AffiliatePackageQuery();
    test.setDestinationName("Varkala, Kerala");
    System.out.println(testRule.isApplicable(test));
  }


}

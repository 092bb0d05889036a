/*
 * Tests for the DbHelper singleton's local store, read back with the same where-clause strings the
 * school screens pass. Each test signs a school in first and ends with TestSupport.finishTest. The
 * tests cover writing and reading back the school info, facility, account and class section
 * records. They also check that saving a row with the same keys again replaces it, that deleteRows
 * reports its count, and that a student saved after the students table is rebuilt on upgrade keeps
 * its key.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pk.gov.valletia.sis.TestSupport;
import pk.gov.valletia.sis.models.Account;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.Facility;
import pk.gov.valletia.sis.models.SchoolInfo;

/** The local store, read with the where clauses that the school screens use. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * The id is compared unquoted; tests append further conditions to this clause with AND.
     */
    private static final String SCHOOL = "school_idFk = " + TestSupport.SCHOOL_ID;

    private DbHelper db;

    @Before
    public void setUp() throws Exception {
        TestSupport.signedInSchool();
        db = DbHelper.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finishTest();
    }

    /**
     * Every call gives the same school and year, and only the bank differs, so two calls produce
     * rows with the same keys.
     */
    private static Account account(String bank) {
        Account account = new Account();
        account.setSchool_idFK("" + TestSupport.SCHOOL_ID);
        account.setYear("2021");
        account.setSa_sc_bank_name(bank);
        return account;
    }

    /**
     * Fixed class id 1 and section id 501; only the name varies between calls.
     */
    private static ClassData section(String name) {
        ClassData section = new ClassData();
        section.setClass_id("1");
        section.setClass_section_id("501");
        section.setClass_section_name(name);
        return section;
    }

    @Test
    public void storesAndReadsBackTheSchoolsRecords() {
        SchoolInfo info = new SchoolInfo();
        info.setSchool_idFK("" + TestSupport.SCHOOL_ID);
        info.setS_key_decisions("Repair of boundary wall");
        db.insertSchoolInfo(info);
        Facility facility = new Facility();
        facility.setSchool_idFK("" + TestSupport.SCHOOL_ID);
        facility.setSi_building("Yes");
        db.insertFacility(facility);
        db.insertAccount(account("National Bank"));
        db.insertClassData(section("A"));

        assertEquals("Repair of boundary wall", db.getSchoolInfo(SCHOOL).getS_key_decisions());
        assertEquals("Yes", db.getFacility(SCHOOL).getSi_building());
        assertEquals("National Bank", db.getAccount(SCHOOL + " AND year ='2021'").getSa_sc_bank_name());
        assertEquals("A", db.getClassData("class_section_id = 501").getClass_section_name());
    }

    @Test
    public void savingARecordAgainReplacesItAndDeletingRemovesIt() {
        db.insertAccount(account("National Bank"));
        db.insertAccount(account("Bank of Punjab"));
        db.insertClassData(section("A"));
        db.insertClassData(section("Blue"));

        // Two accounts saved for one school and year leave one row, and the later bank wins.
        assertEquals(1, db.getCount("SchoolAccounts", SCHOOL));
        assertEquals("Bank of Punjab", db.getAccount(SCHOOL + " AND year ='2021'").getSa_sc_bank_name());
        assertEquals(1, db.getClassDataList("class_section_id = 501").size());
        // deleteRows returns how many rows it removed, here the single section 501 row.
        assertEquals(1, db.deleteRows("ClassData", "class_section_id = 501"));
        assertNull(db.getClassData("class_section_id = 501"));
    }

    @Test
    public void aStudentSavedAfterTheStudentsTableIsRebuiltKeepsItsKey() {
        ClassStudent kept = new ClassStudent();
        kept.setPerson_id("1");
        kept.insert(null);
        // Reopened from version 102, the upgrade rebuilds StudentsData.
        db.getWritableDatabase().setVersion(102);
        db.close();
        ClassStudent added = new ClassStudent();
        added.setPerson_id("2");
        // Saved only after the rebuild, through the reopened database.
        added.insert(null);

        // The student saved before the rebuild is still there exactly once.
        assertEquals(1, db.getStudents("student_id = '1'").size());
        // The key given to the object on insert matches the key read back from the table.
        assertEquals(added.getPk_id(), db.getStudentPerson("student_id = '2'").getPk_id());
    }
}

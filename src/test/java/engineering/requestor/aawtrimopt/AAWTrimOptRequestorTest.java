/*
 * Tests the AAWTrimOpt requestor end to end by launching SorcerRequestor's main in a child JVM
 * with the requestor's class name and a case argument, then checking the exit code and the printed
 * log. start empties data/scratch before each run, so every check of scratch reflects only that
 * run, and leaves the exit code in a field that callers read right after. For successful cases,
 * every sample file under the requestor's data folder must have an identical copy in scratch and a
 * row in the output table with its file name and stripped text.
 */
package engineering.requestor.aawtrimopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Starts the requestor as the README does, each time in a JVM of its own, since its URL handler
 * factory can be set once per JVM.
 */
public class AAWTrimOptRequestorTest {

	private static final String REQUESTOR = "modules/engineering/apps/aawtrimopt/requestor/";
	private static final Path SETTINGS = Paths.get(REQUESTOR + "aawtrimopt.properties");
	private static final File SCRATCH = new File("data/scratch");
	/**
	 * The output is matched with contains, so this text must equal the logged row character for
	 * character, including the runs of three spaces after EQ.
	 */
	private static final String QUERY = "IDRAG POLAR [ACID] from IDRAG_POLAR_COMPUTATION where"
			+ " TRIMID EQ   100 INT  AND SUBCASE EQ   1 INT  AND SWEEP VAR EQ   [mach, nz, altitude] ASTR"
			+ " AND nz EQ   [0.6, 0.8, 1.0] ARDP AND altitude EQ   [25000.0, 30000.0] ARDP"
			+ " AND mach EQ   [0.3, 0.5, 0.8] ARDP AND LENGTH UNITS EQ   feet ENUM"
			+ " AND RIGID EQ   true BOL AND AEROELASTIC EQ   true BOL";

	/**
	 * Written by each start call and read by the test immediately after that call returns.
	 */
	private int exitCode;

	private String start(Path settings, String... testCase) throws Exception {
		// listFiles returns null when scratch does not exist, and File.delete removes only empty
		// directories, so the files go before the directory.
		File[] copied = SCRATCH.listFiles();
		for (File file : copied == null ? new File[0] : copied)
			file.delete();
		SCRATCH.delete();
		List<String> command = new ArrayList<>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Drequestor.properties=" + settings,
				"sorcer.core.requestor.SorcerRequestor", AAWTrimOptRequestor.class.getName()));
		command.addAll(Arrays.asList(testCase));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		// Points IGRID_HOME at the working directory, the same root that the relative REQUESTOR
		// and SCRATCH paths resolve against.
		builder.environment().put("IGRID_HOME", new File("").getAbsolutePath());
		Process process = builder.start();
		// Output is read to the end before waitFor, so the child cannot block on a full pipe;
		// stderr is merged in, so exception names show up here.
		String output = new String(process.getInputStream().readAllBytes());
		exitCode = process.waitFor();
		return output;
	}

	/** Each sample input is copied to scratch, and the output table shows what was read from it. */
	private String assertCaseRan(String testCase) throws Exception {
		String output = start(SETTINGS, testCase);
		assertEquals(output, 0, exitCode);
		assertTrue(output, output.contains("INFO: Output Table = path | file | read\n"));
		List<Path> inputs;
		try (Stream<Path> files = Files.walk(Paths.get(REQUESTOR + "data"))) {
			inputs = files.filter(Files::isRegularFile).collect(Collectors.toList());
		}
		// Adding or removing a sample file under data changes this count.
		assertEquals(33, inputs.size());
		for (Path input : inputs) {
			String name = input.getFileName().toString();
			String text = Files.readString(input);
			assertEquals(text, Files.readString(new File(SCRATCH, name).toPath()));
			assertTrue(name, output.contains(" | " + name + " | " + text.strip() + "\n"));
		}
		// Context values that are not URLs show "-" in the file column.
		assertTrue(output.contains("in/value/AAWTRIMOPT/INPUT/USE_ASTROS | - | true\n"));
		assertTrue(output.contains("in/value/AAWTRIMOPT/INPUT/IS_ASYM_ANALYSIS | - | false\n"));
		return output;
	}

	@Test
	public void case1RunsWithoutQuery() throws Exception {
		assertFalse(assertCaseRan("1").contains("IDRAG POLAR"));
	}

	@Test
	public void case2AddsDragPolarQuery() throws Exception {
		assertTrue(assertCaseRan("2").contains("in/value/ZAERO/CADDB_QUERY/OBJECT | - | " + QUERY));
	}

	@Test
	public void badCaseFailsAndOtherCaseRunsNothing() throws Exception {
		// With no case argument, the run must fail and leave no scratch directory behind.
		assertTrue(start(SETTINGS).contains("java.lang.ArrayIndexOutOfBoundsException"));
		assertNotEquals(0, exitCode);
		assertFalse(SCRATCH.exists());
		assertTrue(start(SETTINGS, "one").contains("java.lang.NumberFormatException"));
		assertNotEquals(0, exitCode);
		assertFalse(SCRATCH.exists());
		// Case 3 exits normally but creates no scratch directory and logs no returned task.
		String output = start(SETTINGS, "3");
		assertEquals(output, 0, exitCode);
		assertFalse(SCRATCH.exists());
		assertFalse(output.contains("Returned Task"));
	}

	@Test
	public void unsetInputsAreLeftOutOrNull() throws Exception {
		Properties settings = new Properties();
		try (Reader reader = Files.newBufferedReader(SETTINGS)) {
			settings.load(reader);
		}
		// The copy lacks these two keys; the run must then omit both symmetric and antisymmetric
		// modal inputs, keep the plain modal input, and still pass the Nastran trim input as null.
		settings.remove("requestor.astros.antisymmodalanalysis.inputfile");
		settings.remove("requestor.nastran.trimdes.inputfile");
		Path own = Files.createTempFile("aawtrimopt", ".properties");
		try (Writer writer = Files.newBufferedWriter(own)) {
			settings.store(writer, null);
		}
		String output = start(own, "1");
		Files.delete(own);
		assertEquals(output, 0, exitCode);
		assertFalse(output.contains("in/value/ASTROS/SYMM_MODAL/INPUT"));
		assertFalse(output.contains("in/value/ASTROS/ANTISYMM_MODAL/INPUT"));
		assertTrue(output.contains("in/value/ASTROS/MODAL/INPUT | astros_modal.dat | "));
		assertTrue(output.contains("in/value/NASTRAN/TRIMDES/INPUT | - | null, not read\n"));
	}
}

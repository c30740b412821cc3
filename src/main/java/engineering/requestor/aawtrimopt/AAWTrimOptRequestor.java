/*
 * Builds a service context of input file URLs and two flags, sends it to an AAW trim optimization
 * provider as a network task, and logs the output table that comes back. run reads the test number
 * and installs the URL stream handler factory, then calls executeZaero. executeZaero reads input
 * file names from requestor properties and copies each file into one shared scratch directory
 * through copyFilesToIgridDataDir. It puts the resulting URLs into the context under fixed paths
 * with markers, and for test case 2 it also adds the drag polar query array built by
 * getDragPolarCadDbQuery.
 */
package engineering.requestor.aawtrimopt;

import engineering.core.EngineeringConstants;
import engineering.core.EngineeringDataFormats;
import engineering.provider.aawtrimopt.AAWTrimOptRemoteInterface;
import engineering.provider.caddb.CADDBQuery;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import sorcer.core.context.Contexts;
import sorcer.core.context.ServiceContext;
import sorcer.core.exertion.NetTask;
import sorcer.core.requestor.SorcerRequestor;
import sorcer.core.signature.NetSignature;
import sorcer.service.Context;
import sorcer.util.GenericUtil;
import sorcer.util.Log;
import sorcer.util.Sorcer;
import sorcer.util.url.sos.SdbURLStreamHandlerFactory;
import sorcer.vfe.util.Table;

/**
 * An AAWTrimOpt requestor
 *
 */
public class AAWTrimOptRequestor extends SorcerRequestor implements EngineeringDataFormats {

	/**
	 * One static logger shared by every instance; the file-copy helper prints to standard output
	 * instead.
	 */
	private static Logger logger = Log.getTestLog();

	/*
	 * args[1] selects the test case: 1 runs without a CADDB query,
	 * 2 adds the drag polar CADDB query to the context
	 */
	@Override
	protected void run(String... args) throws Exception {
		// args[1] must be present and numeric: a missing argument throws
		// ArrayIndexOutOfBoundsException and text such as "x" throws NumberFormatException.
		int test = new Integer(args[1]);
		// The factory has to be installed before executeZaero builds URLs from requestor.dataURL,
		// so that protocols it handles are accepted by new URL. The JVM allows this call only
		// once; a second call in the same process throws an Error.
		URL.setURLStreamHandlerFactory(
				new SdbURLStreamHandlerFactory());
		// There is no default branch, so any test number other than 1 or 2 installs the factory
		// and then does nothing.
		switch (test) {
			case 1:
				this.executeZaero(1);
				break;
			case 2:
				this.executeZaero(2);
				break;
		}
	}

	/**
	 * cid selects the variant: 1 sends only the file inputs, and any value above 1 also adds the
	 * CADDB query array.
	 */
	private void executeZaero(int cid) throws Exception {

		String caseSubfolder = getProperty("requestor.case.subfoldername");
		String zonafolder = getProperty("requestor.zona.subfoldername");
		// The zona files sit one level below the case folder; for example, case folder "caseA" and
		// zona folder "zona" give "caseA/zona" on a system whose separator is "/".
		String zonaSubfolder = caseSubfolder + File.separator + zonafolder;
		// Each name read here feeds copyFilesToIgridDataDir below. A null name gives a null URL
		// there instead of a copy, and the optional modal entries rely on that.
		String zaeroMainAstrosNoPropsinputFileName = getProperty("requestor.zaero.mainAstrosNoProps.inputfile");
		String zaeroMainNastranNoPropsinputFileName = getProperty("requestor.zaero.mainNastranNoProps.inputfile");
		String zaeroMainAstrosinputFileName = getProperty("requestor.zaero.mainAstros.inputfile");
		String zaeroMainNastraninputFileName = getProperty("requestor.zaero.mainNastran.inputfile");
		String zaeroBaseAeroFileName = getProperty("requestor.zaero.baseaero.inputfile");
		String zaeroControlSurfFileName = getProperty("requestor.zaero.controlsurf.inputfile");
		String zaeroFuselageFileName = getProperty("requestor.zaero.fuselage.inputfile");
		String zaeroConfigTrimMKAEROZFileName = getProperty("requestor.zaero.configtrimmkz.inputfile");
		String zaeroTrimBulkDataFileName = getProperty("requestor.zaero.trimbulkdata.inputfile");
		String zaeroAAWLoadsFileName = getProperty("requestor.zaero.aawloads.inputfile");
		String zaeroPlotTrimFileName = getProperty("requestor.zaero.plotTrim.inputfile");
		String zaeroPlotModeFileName = getProperty("requestor.zaero.plotMode.inputfile");
		String zaeroPlotSurfFileName = getProperty("requestor.zaero.plotSurf.inputfile");
		String zaeroPlotZaeroFileName = getProperty("requestor.zaero.plotZaero.inputfile");
		String zaeroAicFileName = getProperty("requestor.zaero.aic.inputfile");

		// new Boolean(String) yields true only for "true" in any letter case, so a value such as
		// "yes" or "1" counts as false. The fallbacks make ASTROS the default and asymmetric
		// analysis off.
		Boolean useAstros = new Boolean(getProperty("requestor.useastros", "true"));
		Boolean isAsymAnalysis = new Boolean(getProperty("requestor.isasymanalysis", "false"));

		String astrosfolder = getProperty("requestor.astros.subfoldername");
		String astrosSubfolder = caseSubfolder + File.separator + astrosfolder;
		String astrostrimdesFileName = getProperty("requestor.astros.trimdes.inputfile");
		String astrosdesFileName = getProperty("requestor.astros.staticdes.inputfile");
		String astrosdesNoPropFileName = getProperty("requestor.astros.staticdesnoprop.inputfile");
		String astrosmodalanalysisFileName = getProperty("requestor.astros.modalanalysis.inputfile");
		String astrossymmodalanalysisFileName = getProperty("requestor.astros.symmodalanalysis.inputfile");
		String astrosantisymmodalanalysisFileName = getProperty("requestor.astros.antisymmodalanalysis.inputfile");
		String astrosmodalanalysisNoPropFileName = getProperty("requestor.astros.modalanalysisnoprop.inputfile");
		String astrossymmodalanalysisNoPropFileName = getProperty("requestor.astros.symmodalanalysisnoprop.inputfile");
		String astrosantisymmodalanalysisNoPropFileName = getProperty("requestor.astros.antisymmodalanalysisnoprop.inputfile");

		String nastranfolder = getProperty("requestor.nastran.subfoldername");
		String nastranSubfolder = caseSubfolder + File.separator + nastranfolder;
		String nastrantrimdesFileName = getProperty("requestor.nastran.trimdes.inputfile");
		String nastrandesFileName = getProperty("requestor.nastran.staticdes.inputfile");
		String nastrandesNoPropFileName = getProperty("requestor.nastran.staticdesnoprop.inputfile");
		String nastranmodalanalysisFileName = getProperty("requestor.nastran.modalanalysis.inputfile");
		String nastransymmodalanalysisFileName = getProperty("requestor.nastran.symmodalanalysis.inputfile");
		String nastranantisymmodalanalysisFileName = getProperty("requestor.nastran.antisymmodalanalysis.inputfile");
		String nastranmodalanalysisNoPropFileName = getProperty("requestor.nastran.modalanalysisnoprop.inputfile");
		String nastransymmodalanalysisNoPropFileName = getProperty("requestor.nastran.symmodalanalysisnoprop.inputfile");
		String nastranantisymmodalanalysisNoPropFileName = getProperty("requestor.nastran.antisymmodalanalysisnoprop.inputfile");

		// This is the provider name the NetSignature below is bound to, so it must name a running
		// provider of AAWTrimOptRemoteInterface.
		String providerName = Sorcer.getActualName(getProperty("requestor.serviceProviderName"));
		// Every file is copied before the context is built, so a failed copy or a malformed URL
		// throws here and no task is sent.
		URL zaeroMainAstrosNoPropsInputURL = copyFilesToIgridDataDir(zaeroMainAstrosNoPropsinputFileName, zonaSubfolder);
		URL zaeroMainNastranNoPropsInputURL = copyFilesToIgridDataDir(zaeroMainNastranNoPropsinputFileName, zonaSubfolder);
		URL zaeroMainAstrosInputURL = copyFilesToIgridDataDir(zaeroMainAstrosinputFileName, zonaSubfolder);
		URL zaeroMainNastranInputURL = copyFilesToIgridDataDir(zaeroMainNastraninputFileName, zonaSubfolder);
		URL zaeroBaseAeroURL = copyFilesToIgridDataDir(zaeroBaseAeroFileName, zonaSubfolder);
		URL zaeroControlSurfURL = copyFilesToIgridDataDir(zaeroControlSurfFileName, zonaSubfolder);
		URL zaeroFuselageURL = copyFilesToIgridDataDir(zaeroFuselageFileName, zonaSubfolder);
		URL zaeroConfigTrimMKAEROZURL = copyFilesToIgridDataDir(zaeroConfigTrimMKAEROZFileName, zonaSubfolder);
		URL zaeroTrimBulkDataURL = copyFilesToIgridDataDir(zaeroTrimBulkDataFileName, zonaSubfolder);
		URL zaeroAAWLoadsURL = copyFilesToIgridDataDir(zaeroAAWLoadsFileName, zonaSubfolder);
		URL zaeroPlotTrimURL = copyFilesToIgridDataDir(zaeroPlotTrimFileName, zonaSubfolder);
		URL zaeroPlotModeURL = copyFilesToIgridDataDir(zaeroPlotModeFileName, zonaSubfolder);
		URL zaeroPlotSurfURL = copyFilesToIgridDataDir(zaeroPlotSurfFileName, zonaSubfolder);
		URL zaeroPlotZaeroURL = copyFilesToIgridDataDir(zaeroPlotZaeroFileName, zonaSubfolder);
		URL zaeroAicURL = copyFilesToIgridDataDir(zaeroAicFileName, zonaSubfolder);

		URL astrosTrimDesURL = copyFilesToIgridDataDir(astrostrimdesFileName, astrosSubfolder);
		URL astrosDesignURL = copyFilesToIgridDataDir(astrosdesFileName, astrosSubfolder);
		URL astrosDesignNoPropURL = copyFilesToIgridDataDir(astrosdesNoPropFileName, astrosSubfolder);
		URL astrosModalAnalysisURL = copyFilesToIgridDataDir(astrosmodalanalysisFileName, astrosSubfolder);
		// The symmetric and antisymmetric ASTROS modal files come from the zona subfolder, while
		// the other ASTROS files come from the astros subfolder.
		URL astrosSymModalAnalysisURL = copyFilesToIgridDataDir(astrossymmodalanalysisFileName, zonaSubfolder);
		URL astrosAntiSymModalAnalysisURL = copyFilesToIgridDataDir(astrosantisymmodalanalysisFileName, zonaSubfolder);
		URL astrosModalAnalysisNoPropURL = copyFilesToIgridDataDir(astrosmodalanalysisNoPropFileName, astrosSubfolder);
		URL astrosSymModalAnalysisNoPropURL = copyFilesToIgridDataDir(astrossymmodalanalysisNoPropFileName, zonaSubfolder);
		URL astrosAntiSymModalAnalysisNoPropURL = copyFilesToIgridDataDir(astrosantisymmodalanalysisNoPropFileName, zonaSubfolder);

		URL nastranTrimDesURL = copyFilesToIgridDataDir(nastrantrimdesFileName, nastranSubfolder);
		URL nastranDesignURL = copyFilesToIgridDataDir(nastrandesFileName, nastranSubfolder);
		URL nastranDesignNoPropURL = copyFilesToIgridDataDir(nastrandesNoPropFileName, nastranSubfolder);
		URL nastranModalAnalysisURL = copyFilesToIgridDataDir(nastranmodalanalysisFileName, nastranSubfolder);
		// As with ASTROS, the NASTRAN symmetric and antisymmetric modal files are read from the
		// zona subfolder.
		URL nastranSymModalAnalysisURL = copyFilesToIgridDataDir(nastransymmodalanalysisFileName, zonaSubfolder);
		URL nastranAntiSymModalAnalysisURL = copyFilesToIgridDataDir(nastranantisymmodalanalysisFileName, zonaSubfolder);
		URL nastranModalAnalysisNoPropURL = copyFilesToIgridDataDir(nastranmodalanalysisNoPropFileName, nastranSubfolder);
		URL nastranSymModalAnalysisNoPropURL = copyFilesToIgridDataDir(nastransymmodalanalysisNoPropFileName, zonaSubfolder);
		URL nastranAntiSymModalAnalysisNoPropURL = copyFilesToIgridDataDir(nastranantisymmodalanalysisNoPropFileName, zonaSubfolder);

		// Only the two no-props main input URLs are logged; the other URLs show up in the context
		// dump further down.
		logger.info(" Input Astros File URL: " + zaeroMainAstrosNoPropsInputURL);
		logger.info(" Input Nastran File URL: " + zaeroMainNastranNoPropsInputURL);

		Context contextZ = new ServiceContext<>("AAW TrimOpt Context", "AAW TrimOpt Context");

		logger.info("zaero DT = " + Sorcer.getProperty("engineering.zaero.mainInputTxt"));

		// The four main ZAERO inputs share one marker, so the provider can tell them apart only by
		// their context paths.
		Contexts.putInValue(contextZ, "in/value/ZAERO_ASTROS_NOPROPS/INPUT/MAIN", zaeroMainAstrosNoPropsInputURL, "dnt|zaero|text|maininput");
		Contexts.putInValue(contextZ, "in/value/ZAERO_NASTRAN_NOPROPS/INPUT/MAIN", zaeroMainNastranNoPropsInputURL, "dnt|zaero|text|maininput");
		Contexts.putInValue(contextZ, "in/value/ZAERO_ASTROS/INPUT/MAIN", zaeroMainAstrosInputURL, "dnt|zaero|text|maininput");
		Contexts.putInValue(contextZ, "in/value/ZAERO_NASTRAN/INPUT/MAIN", zaeroMainNastranInputURL, "dnt|zaero|text|maininput");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/BASE_AERO", zaeroBaseAeroURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/CONTROL_SURF", zaeroControlSurfURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/FUSELAGE", zaeroFuselageURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/ConfigureTrim_MKAERO", zaeroConfigTrimMKAEROZURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/TRIMBulkData", zaeroTrimBulkDataURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/AAWLOADS", zaeroAAWLoadsURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/PLOT_TRIM", zaeroPlotTrimURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/PLOT_MODES", zaeroPlotModeURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/PLOT_SURF", zaeroPlotSurfURL, "dnt|zaero|text|input");
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/PLOT_ZAERO", zaeroPlotZaeroURL, "dnt|zaero|text|input");
		// The AIC input is the only ZAERO entry marked as binary; all the others are marked as
		// text.
		Contexts.putInValue(contextZ, "in/value/ZAERO/INPUT/AIC", zaeroAicURL, "dnt|zaero|binary|AICinput");
		// The two flags are stored without a marker, so they can be found only by path, not by
		// marker lookup.
		Contexts.putInValue(contextZ, "in/value/AAWTRIMOPT/INPUT/USE_ASTROS", useAstros);
		Contexts.putInValue(contextZ, "in/value/AAWTRIMOPT/INPUT/IS_ASYM_ANALYSIS", isAsymAnalysis);

		// Each modal input is optional and is added only when its URL is non-null. The symmetric
		// and antisymmetric entries go in as a pair: if either URL is null, neither is added.
		if (astrosModalAnalysisURL != null)
			Contexts.putInValue(contextZ, "in/value/ASTROS/MODAL/INPUT", astrosModalAnalysisURL, "dnt|astros|text|freq");
		if (astrosSymModalAnalysisURL != null && astrosAntiSymModalAnalysisURL != null) {
			Contexts.putInValue(contextZ, "in/value/ASTROS/SYMM_MODAL/INPUT", astrosSymModalAnalysisURL, "dnt|astros|text|freqSym");
			Contexts.putInValue(contextZ, "in/value/ASTROS/ANTISYMM_MODAL/INPUT", astrosAntiSymModalAnalysisURL, "dnt|astros|text|freqAntiSym");
		}
		if (astrosModalAnalysisNoPropURL != null)
			Contexts.putInValue(contextZ, "in/value/ASTROS/MODAL_NOPROP/INPUT", astrosModalAnalysisNoPropURL, "dnt|astros|text|freqnoprop");
		if (astrosSymModalAnalysisNoPropURL != null && astrosAntiSymModalAnalysisNoPropURL != null) {
			Contexts.putInValue(contextZ, "in/value/ASTROS/SYMM_MODAL_NOPROP/INPUT", astrosSymModalAnalysisNoPropURL, "dnt|astros|text|freqSymnoprop");
			Contexts.putInValue(contextZ, "in/value/ASTROS/ANTISYMM_MODAL_NOPROP/INPUT", astrosAntiSymModalAnalysisNoPropURL, "dnt|astros|text|freqAntiSymnoprop");
		}

		// Unlike the modal entries, the trim and design entries are put with no null check.
		Contexts.putInValue(contextZ, "in/value/ASTROS/TRIMDES/INPUT", astrosTrimDesURL, "dnt|astros|text|trimdes");
		Contexts.putInValue(contextZ, "in/value/ASTROS/DESIGN/INPUT", astrosDesignURL, "dnt|astros|text|design");
		Contexts.putInValue(contextZ, "in/value/ASTROS/DESIGN_NOPROP/INPUT", astrosDesignNoPropURL, "dnt|astros|text|designnoprop");

		if (nastranModalAnalysisURL != null)
			Contexts.putInValue(contextZ, "in/value/NASTRAN/MODAL/INPUT", nastranModalAnalysisURL, "dnt|nastran|text|freq");
		if (nastranSymModalAnalysisURL != null && nastranAntiSymModalAnalysisURL != null) {
			Contexts.putInValue(contextZ, "in/value/NASTRAN/SYMM_MODAL/INPUT", nastranSymModalAnalysisURL, "dnt|nastran|text|freqSym");
			Contexts.putInValue(contextZ, "in/value/NASTRAN/ANTISYMM_MODAL/INPUT", nastranAntiSymModalAnalysisURL, "dnt|nastran|text|freqAntiSym");
		}
		if (nastranModalAnalysisNoPropURL != null)
			Contexts.putInValue(contextZ, "in/value/NASTRAN/MODAL_NOPROP/INPUT", nastranModalAnalysisNoPropURL, "dnt|nastran|text|freqnoprop");
		if (nastranSymModalAnalysisNoPropURL != null && nastranAntiSymModalAnalysisNoPropURL != null) {
			Contexts.putInValue(contextZ, "in/value/NASTRAN/SYMM_MODAL_NOPROP/INPUT", nastranSymModalAnalysisNoPropURL, "dnt|nastran|text|freqSymnoprop");
			Contexts.putInValue(contextZ, "in/value/NASTRAN/ANTISYMM_MODAL_NOPROP/INPUT", nastranAntiSymModalAnalysisNoPropURL, "dnt|nastran|text|freqAntiSymnoprop");
		}

		// The NASTRAN no-prop design path ends in DESIGN_NOPROPS and its marker in designnoprops,
		// while the ASTROS ones end in DESIGN_NOPROP and designnoprop; the provider reads these
		// exact strings.
		Contexts.putInValue(contextZ, "in/value/NASTRAN/TRIMDES/INPUT", nastranTrimDesURL, "dnt|nastran|text|trimdes");
		Contexts.putInValue(contextZ, "in/value/NASTRAN/DESIGN/INPUT", nastranDesignURL, "dnt|nastran|text|design");
		Contexts.putInValue(contextZ, "in/value/NASTRAN/DESIGN_NOPROPS/INPUT", nastranDesignNoPropURL, "dnt|nastran|text|designnoprops");


		// Only test case 2 reaches this branch, since run passes nothing but 1 or 2.
		if (cid > 1) {
			CADDBQuery[] caddbqa = getDragPolarCadDbQuery();
			Contexts.putInValue(contextZ, "in/value/ZAERO/CADDB_QUERY/OBJECT", caddbqa, "dnt|caddb|object|CADDBQuery.Array");
		}

		logger.info("Zaero Input Context: " + contextZ);

		// The service name must match a method of AAWTrimOptRemoteInterface, because the signature
		// selects the operation by this string on the provider named above.
		String serviceName = "executeAAWTrimOpt";
		NetSignature methodEN = new NetSignature(
				serviceName, AAWTrimOptRemoteInterface.class, providerName);

		//Invoke the provider
		NetTask taskEN = new NetTask("run executeAAWTrimOpt", "Task to run AAWTrimOpt", methodEN);
		taskEN.setContext(contextZ);
		// exert is passed null, so no transaction is given. The returned task replaces the local
		// reference, and its context holds the provider's outputs.
		taskEN = (NetTask) taskEN.exert(null);
		logger.info("Returned Task after exert: " + taskEN);
		// The output table is looked up by its marker in the returned task's context. When several
		// values carry that marker, only the first is logged.
		if (Contexts.hasMarkedValue(taskEN.getContext(), "dnt|zaero|tableobj|output")) {
			// getMarkedValues returns an array, and the element is cast to Table, so a value of
			// another type under this marker would throw ClassCastException.
			Table oT = (Table) Contexts.getMarkedValues(taskEN.getContext(), "dnt|zaero|tableobj|output")[0];
			logger.info("Output Table = " + oT.describe());
		}
	}

	/**
	 * Builds a single query on "IDRAG POLAR" that projects ACID, with conditions joined by AND,
	 * and returns it as a one-element array.
	 */
	private CADDBQuery[] getDragPolarCadDbQuery() {
		// The subcase is kept as a string and declared to the query as an integer with the "INT "
		// type code.
		String subCaseB = "1";
		List<String> caddbprj;
		//Query 6  : DRAG POLAR
		caddbprj = new ArrayList<>();
		caddbprj.add("ACID");
		// The project list holds one column, ACID; the first and third arguments are the query's
		// name strings.
		CADDBQuery cdbq6 = new CADDBQuery("IDRAG POLAR", caddbprj, "IDRAG_POLAR_COMPUTATION");
		// recond opens the condition list without a conjunction, and each later resetc call adds
		// one condition with a leading "AND". The operator and most type codes are padded to four
		// characters, as in "EQ  " and "INT ", and new conditions should follow that form.
		cdbq6.recond("TRIMID", "EQ  ", "100", "INT ");
		cdbq6.resetc("AND", "SUBCASE", "EQ  ", subCaseB, "INT ");
		// SWEEP VAR lists three names, and the nz, altitude and mach conditions below supply 3, 2
		// and 3 values for them.
		cdbq6.resetc("AND", "SWEEP VAR", "EQ  ", new String[]{"mach", "nz", "altitude"}, "ASTR");
		cdbq6.resetc("AND", "nz", "EQ  ", new Double[]{0.6, 0.8, 1.0}, "ARDP");
		cdbq6.resetc("AND", "altitude", "EQ  ", new Double[]{25000.0, 30000.0}, "ARDP");
		cdbq6.resetc("AND", "mach", "EQ  ", new Double[]{0.3, 0.5, 0.8}, "ARDP");
		// The length unit is passed as the enum constant itself under the "ENUM" type code, not as
		// a string.
		cdbq6.resetc("AND", "LENGTH UNITS", "EQ  ", EngineeringConstants.LengthUnitsLabel.feet, "ENUM");
		// Boolean conditions pass the text "true" with the three-character "BOL" code.
		cdbq6.resetc("AND", "RIGID", "EQ  ", "true", "BOL");
		cdbq6.resetc("AND", "AEROELASTIC", "EQ  ", "true", "BOL");
		List<CADDBQuery> caddbqobjs = new ArrayList<>();
		caddbqobjs.add(cdbq6);
		// The array is sized from the list, which holds one query here, so a second query added to
		// caddbqobjs is carried through with no other change.
		CADDBQuery[] caddbqa = new CADDBQuery[caddbqobjs.size()];
		caddbqobjs.toArray(caddbqa);
		return caddbqa;
	}


	/**
	 * Copies one file from the requestor's data folder into the shared scratch directory and
	 * returns the URL at which that copy is served. A null name returns null and copies nothing.
	 */
	private URL copyFilesToIgridDataDir(String filenameInLocalDataDir, String subfolder) throws Exception {
		if (filenameInLocalDataDir == null)
			return null;
		// These three properties and IGRID_HOME are read again on every call, so changing them
		// between calls would split files across locations.
		String basedataUrl = getProperty("requestor.dataURL");
		System.out.println("basedataUrl = " + basedataUrl);
		String scratchDirString = getProperty("requestor.scratch.dir");
		System.out.println("scratchDirString = " + scratchDirString);
		String dataDirName = getProperty("requestor.data.dir");
		System.out.println("dataDirName = " + dataDirName);

		String iGridHome = GenericUtil.getEnvVar("IGRID_HOME");

		System.out.println("iGridHome = " + iGridHome);

		File requestorDataDir = new File(iGridHome + "/modules/engineering" +
				"/apps/aawtrimopt/requestor/data" + File.separator + subfolder);
		File fileInLocalDataDir = new File(requestorDataDir, filenameInLocalDataDir);
		System.out.println("inputFileRequestorDataDir = " + fileInLocalDataDir.getAbsolutePath());

		// Every file goes into the same flat scratch directory whatever its subfolder, so two
		// files with the same name from different subfolders overwrite each other and get the same
		// URL. The boolean from mkdirs is ignored; a directory that cannot be created shows up
		// only when the copy fails.
		File igridDataDir = new File(iGridHome + "/" + dataDirName + "/" + scratchDirString);
		igridDataDir.mkdirs();
		// getName drops any directory part of the configured name, so a name such as "sub/a.inp"
		// is read from sub but stored and served as "a.inp".
		File inputFileIgridData = new File(igridDataDir, fileInLocalDataDir.getName());
		System.out.println("inputFileIgridDataDir = " + inputFileIgridData.getAbsolutePath());
		// A failed copy propagates out of this method and aborts executeZaero before the task is
		// sent.
		GenericUtil.copyFile(fileInLocalDataDir, inputFileIgridData);

		// The URL joins the base data URL, the scratch directory and the file name with "/"; for
		// example, base D, scratch S and file a.inp give D/S/a.inp. new URL throws
		// MalformedURLException when no handler exists for the protocol of D.
		URL inputFileUrl = new URL(basedataUrl.toString() + "/" +
				scratchDirString + "/" + fileInLocalDataDir.getName());
		System.out.println("inputFileUrl = " + inputFileUrl);
		return inputFileUrl;
	}
}

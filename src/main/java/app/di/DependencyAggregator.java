/*
 * Class with no body that carries the annotation below, which gives Hilt the full list of inputs
 * for one component tree: the component definitions, the root, and the module and entry-point
 * registrations to merge into it. All its content lies in class references, so each referenced
 * class has to exist at build time, and the imports above exist only to shorten those references.
 */
package app.di;

import hilt.AggregatedDeps12;
import hilt.AggregatedDeps13;
import hilt.AggregatedDeps14;
import hilt.AggregatedDeps15;
import hilt.AggregatedDeps16;
import hilt.AggregatedDeps17;
import hilt.AggregatedDeps18;
import hilt.AggregatedDeps19;
import hilt.AggregatedDeps20;
import hilt.AggregatedDeps21;
import hilt.AggregatedDeps22;
import hilt.AggregatedDeps23;
import hilt.AggregatedDeps24;
import hilt.AggregatedDeps25;
import hilt.AggregatedDeps26;
import hilt.AggregatedDeps27;
import hilt.AggregatedDeps28;
import hilt.AggregatedDeps29;
import hilt.AggregatedDeps30;
import hilt.AggregatedDeps31;
import hilt.AggregatedDeps32;
import hilt.AggregatedDeps33;
import hilt.AggregatedDeps34;
import hilt.AggregatedDeps35;
import hilt.AggregatedDeps36;
import hilt.AggregatedDeps37;
import hilt.AggregatedDeps38;
import hilt.AggregatedDeps39;
import hilt.AggregatedDeps40;
import hilt.AggregatedDeps41;
import hilt.AggregatedDeps42;
import hilt.AggregatedDeps43;
import hilt.AggregatedDeps44;
import hilt.AggregatedDeps45;
import hilt.AggregatedDeps46;
import hilt.AggregatedDeps47;
import hilt.AggregatedDeps48;
import hilt.AggregatedDeps49;
import hilt.AggregatedDeps50;
import hilt.AggregatedDeps51;
import hilt.AggregatedDeps52;
import hilt.AggregatedDeps53;
import hilt.AggregatedDeps54;
import hilt.AggregatedDeps55;
import hilt.AggregatedDeps56;
import hilt.AggregatedDeps57;
import hilt.AggregatedDeps58;
import hilt.AggregatedDeps59;
import hilt.AggregatedDeps60;
import hilt.AggregatedDeps61;
import hilt.AggregatedDeps62;
import hilt.AggregatedDeps63;
import hilt.AggregatedDeps64;
import hilt.AggregatedDeps65;
import hilt.AggregatedDeps66;
import hilt.AggregatedDeps67;
import hilt.AggregatedDeps68;
import hilt.AggregatedDeps69;
import hilt.AggregatedDeps70;
import hilt.AggregatedDeps71;
import hilt.AggregatedDeps72;
import hilt.AggregatedDeps73;
import hilt.AggregatedDeps74;
import hilt.AggregatedDeps75;
import hilt.AggregatedDeps76;
import hilt.AggregatedDeps77;
import hilt.AggregatedDeps78;
import hilt.AggregatedDeps79;
import hilt.AggregatedDeps80;
import hilt.AggregatedDeps81;
import hilt.AggregatedDeps82;
import hilt.AggregatedDeps83;
import hilt.AggregatedDeps84;
import hilt.AggregatedDeps85;
import hilt.AggregatedDeps86;
import hilt.AggregatedDeps87;
import hilt.AggregatedDeps88;
import hilt.AggregatedDeps89;
import hilt.AggregatedDeps90;
import hilt.AggregatedDeps91;
import app.hilt.GsonModule;
import app.hilt.AppInjectorRegistration;
import app.hilt.AccountRepositoryEntryPointRegistration;
import app.hilt.PetRepositoryEntryPointRegistration;
import app.hilt.NetworkModule;
import app.hilt.BrowserActivityInjectorRegistration;
import app.hilt.BrowserViewModelBindsRegistration;
import app.hilt.BrowserViewModelKeyRegistration;
import app.hilt.ChangeFaceActivityInjectorRegistration;
import app.hilt.ChangeFaceViewModelBindsRegistration;
import app.hilt.ChangeFaceViewModelKeyRegistration;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

/**
 * defineComponentDeps lists fifteen component definitions, rootDeps names the single root, and
 * aggregatedDeps lists ninety-one entries: eleven named through the app.hilt imports and eighty
 * more, AggregatedDeps12 through AggregatedDeps91, from the hilt package. Only classes listed here
 * feed this tree. A new entry needs an import or a fully qualified name, and the trailing comma
 * after the last element of each array is legal Java.
 */
@ComponentTreeDeps(
    defineComponentDeps = {
    		componentdefs.ComponentDefinition01.class,
    			componentdefs.ComponentDefinition02.class,
    			componentdefs.ComponentDefinition03.class,
    			componentdefs.ComponentDefinition04.class,
    			componentdefs.ComponentDefinition05.class,
    			componentdefs.ComponentDefinition06.class,
    			componentdefs.ComponentDefinition07.class,
    			componentdefs.ComponentDefinition08.class,
    			componentdefs.ComponentDefinition09.class,
    			componentdefs.ComponentDefinition10.class,
    			componentdefs.ComponentDefinition11.class,
    			componentdefs.ComponentDefinition12.class,
    			componentdefs.ComponentDefinition13.class,
    			componentdefs.ComponentDefinition14.class,
    			componentdefs.ComponentDefinition15.class,
      	    },
    rootDeps = rootdeps.AppRootDeps.class,
    aggregatedDeps = {
    		GsonModule.class,
    		AppInjectorRegistration.class,
    		AccountRepositoryEntryPointRegistration.class,
    		PetRepositoryEntryPointRegistration.class,
    		NetworkModule.class,
    		BrowserActivityInjectorRegistration.class,
    		BrowserViewModelBindsRegistration.class,
    		BrowserViewModelKeyRegistration.class,
    		ChangeFaceActivityInjectorRegistration.class,
    		ChangeFaceViewModelBindsRegistration.class,
    		ChangeFaceViewModelKeyRegistration.class,
    			AggregatedDeps12.class,
    			AggregatedDeps13.class,
    			AggregatedDeps14.class,
    			AggregatedDeps15.class,
    			AggregatedDeps16.class,
    			AggregatedDeps17.class,
    			AggregatedDeps18.class,
    			AggregatedDeps19.class,
    			AggregatedDeps20.class,
    			AggregatedDeps21.class,
    			AggregatedDeps22.class,
    			AggregatedDeps23.class,
    			AggregatedDeps24.class,
    			AggregatedDeps25.class,
    			AggregatedDeps26.class,
    			AggregatedDeps27.class,
    			AggregatedDeps28.class,
    			AggregatedDeps29.class,
    			AggregatedDeps30.class,
    			AggregatedDeps31.class,
    			AggregatedDeps32.class,
    			AggregatedDeps33.class,
    			AggregatedDeps34.class,
    			AggregatedDeps35.class,
    			AggregatedDeps36.class,
    			AggregatedDeps37.class,
    			AggregatedDeps38.class,
    			AggregatedDeps39.class,
    			AggregatedDeps40.class,
    			AggregatedDeps41.class,
    			AggregatedDeps42.class,
    			AggregatedDeps43.class,
    			AggregatedDeps44.class,
    			AggregatedDeps45.class,
    			AggregatedDeps46.class,
    			AggregatedDeps47.class,
    			AggregatedDeps48.class,
    			AggregatedDeps49.class,
    			AggregatedDeps50.class,
    			AggregatedDeps51.class,
    			AggregatedDeps52.class,
    			AggregatedDeps53.class,
    			AggregatedDeps54.class,
    			AggregatedDeps55.class,
    			AggregatedDeps56.class,
    			AggregatedDeps57.class,
    			AggregatedDeps58.class,
    			AggregatedDeps59.class,
    			AggregatedDeps60.class,
    			AggregatedDeps61.class,
    			AggregatedDeps62.class,
    			AggregatedDeps63.class,
    			AggregatedDeps64.class,
    			AggregatedDeps65.class,
    			AggregatedDeps66.class,
    			AggregatedDeps67.class,
    			AggregatedDeps68.class,
    			AggregatedDeps69.class,
    			AggregatedDeps70.class,
    			AggregatedDeps71.class,
    			AggregatedDeps72.class,
    			AggregatedDeps73.class,
    			AggregatedDeps74.class,
    			AggregatedDeps75.class,
    			AggregatedDeps76.class,
    			AggregatedDeps77.class,
    			AggregatedDeps78.class,
    			AggregatedDeps79.class,
    			AggregatedDeps80.class,
    			AggregatedDeps81.class,
    			AggregatedDeps82.class,
    			AggregatedDeps83.class,
    			AggregatedDeps84.class,
    			AggregatedDeps85.class,
    			AggregatedDeps86.class,
    			AggregatedDeps87.class,
    			AggregatedDeps88.class,
    			AggregatedDeps89.class,
    			AggregatedDeps90.class,
    			AggregatedDeps91.class,
    		}
)
public final class DependencyAggregator {}

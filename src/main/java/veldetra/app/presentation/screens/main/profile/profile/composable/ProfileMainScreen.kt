/*
 * Renders the profile screen from the view model's current view state and sends user actions back
 * to it as contract events. The top row shows either an enable switch or a loading animation.
 * Below it come the user's name, mobile and picture, then Sections, with the version text held at
 * the bottom. While the state's isLoading flag is set, a dimmed layer with a loader is drawn over
 * the content. One LaunchedEffect collects the view model's effect flow, sending navigation
 * effects to onNavigate and snackbar effects to snackBarUtil.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract
import veldetra.app.presentation.screens.main.profile.profile.viewModel.ProfileVm
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ProfileScreen(
  profileVm: ProfileVm,
  snackBarUtil: SnackBarUtil,
  onNavigate: (ProfileScreenContract.Effect.Navigation) -> Unit,
) {

  // The state is read once into uiState for this composition, while the loading checks further
  // down read profileVm.viewState.value again.
  val uiState = profileVm.viewState.value
  Surface(modifier = Modifier.fillMaxSize()) {
    // SpaceBetween puts the upper column at the top and the version text at the bottom, with the
    // free space left between them.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.Start
    ) {
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White), horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically

        ) {
          // While userEnable.isLoading is true, a Lottie loader takes the switch's place. The
          // switch is only built when loading is false, so it is passed isLoading = false.
          if (profileVm.viewState.value.userEnable.isLoading.not()) {
            val enable =uiState.userEnable.enable
            // remember is keyed on profileVm, so the same lambda instance is reused across
            // recompositions and a new one is made only when the view model changes.
            val onEnableSwitchChanged = remember(key1 = profileVm) {
              { isEnable: Boolean ->
                profileVm.setEvent(ProfileScreenContract.Event.OnEnableSwitchChanged(isEnable))
              }
            }
            (EnableSwitch(isLoading = false, onCheckedChange = onEnableSwitchChanged, isEnable =enable))
          } else {

            VeldetraLottie(
              R.raw.loading_black_balls,
              modifier = Modifier
                .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                .width(55.dp),
              speed = 2.5f
            )
          }
        }
        // The upload callback is remembered on the same key and wraps each picked bitmap in an
        // OnUploadImage event for the view model.
        MainInfo(name =uiState.userFullName, mobile = uiState.userMobile , imageUrl =uiState.userPicture, onUploadImage = remember(key1 = profileVm) {
          { bitmap : Bitmap->
            profileVm.setEvent(ProfileScreenContract.Event.OnUploadImage(bitmap))
          }
        } )
        Sections(profileVm)
      }
      VeldetraText(
      modifier = Modifier
      .fillMaxWidth()
      .padding(bottom = 4.dp),
      text =uiState.versionCode,
      textStyle = mediumTextStyle.copy(color = MyColors.textFieldInputColor, fontSize = 16.sp, fontFamily = FontFamily.Monospace),
      textAlign = TextAlign.Center
      )
    }
    // This layer comes after the Column inside the Surface, so it is drawn on top of it. The black
    // colour at 0.3 alpha darkens the whole screen while the three-dots loader plays in the
    // centre.
    if (profileVm.viewState.value.isLoading) {

      Box(modifier = Modifier
          .fillMaxSize()
          .background(Color.Black.copy(0.3f))
          .clickable(enabled = false, onClick = {}),
          contentAlignment = Alignment.TopStart) {
        Box(modifier = Modifier.fillMaxWidth().height(30.dp).clickable(enabled = false, onClick = {}).align(Alignment.Center)) {
          VeldetraLottie(
            R.raw.three_dots_loader,
            modifier = Modifier.align(Alignment.Center),
          )
        }
      }
    }

    // The constant key starts this effect once, when the screen enters composition. Recompositions
    // do not restart it, and it is cancelled when the screen leaves composition.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
      // onEach handles each effect in the order it is emitted, and collect() keeps the coroutine
      // subscribed to the flow until it is cancelled.
      profileVm.effect
        .onEach { effect ->
          when (effect) {
            is ProfileScreenContract.Effect.Navigation -> {
              onNavigate(effect)
            }

            is ProfileScreenContract.Effect.ShowSnackBar -> {
              snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
            }
          }
        }.collect()

    }
  }

}
